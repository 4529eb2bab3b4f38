package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps the low-resolution size; a value that is not an object makes parse return null.
 */
public final class InstagramPhotosResponse$LowResolution$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.LowResolution> {
  @Override
  public InstagramPhotosResponse.LowResolution parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.LowResolution instanceLowResolution = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.LowResolution();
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
      parseField(instanceLowResolution, fieldName, jsonParser);
      jsonParser.b();
    }
    return instanceLowResolution;
  }

  @Override
  public void parseField(InstagramPhotosResponse.LowResolution instanceLowResolution, String fieldName, JsonParser jsonParser) throws IOException {
    // Height and width go into ints, so a missing key keeps 0; unknown keys are ignored.
    if ("height".equals(fieldName)) {
      instanceLowResolution.setHeight(jsonParser.m());
    } else if ("url".equals(fieldName)) {
      instanceLowResolution.setUrl(jsonParser.a((String) null));
    } else if ("width".equals(fieldName)) {
      instanceLowResolution.setWidth(jsonParser.m());
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.LowResolution object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Height and width are always written, while url is left out when null.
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
