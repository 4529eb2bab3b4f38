package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps the standard-resolution size; a value that is not an object makes parse return null.
 */
public final class InstagramPhotosResponse$StandardResolution$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.StandardResolution> {
  @Override
  public InstagramPhotosResponse.StandardResolution parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.StandardResolution instanceStandardResolution = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.StandardResolution();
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
      parseField(instanceStandardResolution, fieldName, jsonParser);
      jsonParser.b();
    }
    return instanceStandardResolution;
  }

  @Override
  public void parseField(InstagramPhotosResponse.StandardResolution instanceStandardResolution, String fieldName, JsonParser jsonParser) throws IOException {
    // Height and width go into ints and keep 0 when missing; unknown keys are ignored.
    if ("height".equals(fieldName)) {
      instanceStandardResolution.setHeight(jsonParser.m());
    } else if ("url".equals(fieldName)) {
      instanceStandardResolution.setUrl(jsonParser.a((String) null));
    } else if ("width".equals(fieldName)) {
      instanceStandardResolution.setWidth(jsonParser.m());
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.StandardResolution object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Height and width are always written, so absent dimensions come out as 0; url is left out
    // when null.
    jsonGenerator.a("height", object.getHeight());

    if (object.getUrl() != null) {
      jsonGenerator.a("url", object.getUrl());
    }
    jsonGenerator.a("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
