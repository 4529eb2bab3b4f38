package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps the comment total; a non-object value makes parse return null.
 */
public final class InstagramPhotosResponse$Comments$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.Comments> {
  @Override
  public InstagramPhotosResponse.Comments parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Comments instanceComments = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Comments();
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
      parseField(instanceComments, fieldName, jsonParser);
      jsonParser.b();
    }
    return instanceComments;
  }

  @Override
  public void parseField(InstagramPhotosResponse.Comments instanceComments, String fieldName, JsonParser jsonParser) throws IOException {
    // Only count is read; any other key inside the object is ignored.
    if ("count".equals(fieldName)) {
      instanceComments.setCount(jsonParser.m());
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.Comments object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Always written, so a missing count read earlier comes back out as 0.
    jsonGenerator.a("count", object.getCount());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
