package com.taltaria.photoprinting.data.local.json;

/**
 * Contract for serializing/deserializing model objects to/from JSON strings.
 */
public interface JsonConverter {

    <T> T fromJson(String json, Class<T> clazz);

    <T> String toJson(T obj);
}
