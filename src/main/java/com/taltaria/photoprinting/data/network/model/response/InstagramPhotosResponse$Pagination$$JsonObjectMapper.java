/*
 * Maps the object under the response's "pagination" key to InstagramPhotosResponse.Pagination and
 * back. Both handled keys are strings, and either may be absent.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramPhotosResponse$Pagination$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.Pagination> {
  @Override
  public InstagramPhotosResponse.Pagination parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Pagination instancePagination = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Pagination();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null gives null, so the response's pagination stays null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instancePagination, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instancePagination;
  }

  @Override
  public void parseField(InstagramPhotosResponse.Pagination instancePagination, String fieldName, JsonParser jsonParser) throws IOException {
    if ("next_max_id".equals(fieldName)) {
      // getValueAsString with a null default stores null for JSON null or for an object or array
      // value, and the text of a number, e.g. 42 becomes "42".
      instancePagination.setNextMaxId(jsonParser.getValueAsString((String) null));
    } else if ("next_url".equals(fieldName)) {
      instancePagination.setNextUrl(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.Pagination object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, so a Pagination parsed from {} writes back as {}.
    if (object.getNextMaxId() != null) {
      jsonGenerator.writeStringField("next_max_id", object.getNextMaxId());
    }

    if (object.getNextUrl() != null) {
      jsonGenerator.writeStringField("next_url", object.getNextUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
