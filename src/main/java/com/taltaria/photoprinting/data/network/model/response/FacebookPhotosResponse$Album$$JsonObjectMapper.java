/*
 * Reads and writes FacebookPhotosResponse.Album as a flat JSON object with three string fields:
 * "created_time", "id" and "name". parse loops over the fields and parseField assigns the ones it
 * knows, while serialize writes each one that is not null.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FacebookPhotosResponse$Album$$JsonObjectMapper extends JsonMapper<FacebookPhotosResponse.Album> {
  @Override
  public FacebookPhotosResponse.Album parse(JsonParser jsonParser) throws IOException {
    FacebookPhotosResponse.Album instance = new FacebookPhotosResponse.Album();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // An array value is skipped through its END_ARRAY so the caller resumes after it; any
      // non-object value then yields null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FacebookPhotosResponse.Album instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("created_time".equals(fieldName)) {
      // getValueAsString returns the text of a string or other scalar, so a numeric id 42 is
      // stored as "42"; a JSON null or an object leaves null.
      instance.setCreatedTime(jsonParser.getValueAsString((String) null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(FacebookPhotosResponse.Album object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted rather than written as JSON null, so parsing the output gives the
    // same nulls back.
    if (object.getCreatedTime() != null) {
      jsonGenerator.writeStringField("created_time", object.getCreatedTime());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
