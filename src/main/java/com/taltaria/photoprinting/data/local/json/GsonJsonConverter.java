/*
 * Implements JsonConverter by passing each call straight to the Gson instance given to the
 * constructor, so that instance's configuration decides how objects are read and written.
 */
package com.taltaria.photoprinting.data.local.json;

import com.google.gson.Gson;

/**
 * {@link JsonConverter} implementation backed by Google Gson.
 */
public class GsonJsonConverter implements JsonConverter {

    private final Gson gson;

    public GsonJsonConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    @Override
    public <T> String toJson(T obj) {
        return gson.toJson(obj);
    }
}
