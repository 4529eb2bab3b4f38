package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps paging details; a value that is not an object makes parse return null.
 */
public final class InstagramPhotosResponse$Pagination$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.Pagination> {
  @Override
  public InstagramPhotosResponse.Pagination parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Pagination instancePagination = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Pagination();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instancePagination, fieldName, jsonParser);
      jsonParser.b();
    }
    return instancePagination;
  }

  @Override
  public void parseField(InstagramPhotosResponse.Pagination instancePagination, String fieldName, JsonParser jsonParser) throws IOException {
    // Both values are kept as strings; unknown keys are ignored.
    if ("next_max_id".equals(fieldName)) {
      instancePagination.setNextMaxId(jsonParser.a((String) null));
    } else if ("next_url".equals(fieldName)) {
      instancePagination.setNextUrl(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.Pagination object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Each key is left out when its value is null, so a last page is written without next values
    // and reads back as null.
    if (object.getNextMaxId() != null) {
      jsonGenerator.a("next_max_id", object.getNextMaxId());
    }

    if (object.getNextUrl() != null) {
      jsonGenerator.a("next_url", object.getNextUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
