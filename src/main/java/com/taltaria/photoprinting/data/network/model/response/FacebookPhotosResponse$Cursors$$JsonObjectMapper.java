package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for Cursors. Only "after" and "before" are read, and other keys are passed over.
 */
public final class FacebookPhotosResponse$Cursors$$JsonObjectMapper extends JsonMapper<FacebookPhotosResponse.Cursors> {
  @Override
  public FacebookPhotosResponse.Cursors parse(JsonParser jsonParser) throws IOException {
    FacebookPhotosResponse.Cursors instance = new FacebookPhotosResponse.Cursors();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any value that does not match START_OBJECT gives null, which leaves Paging.cursors null.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(FacebookPhotosResponse.Cursors instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("after".equals(fieldName)) {
      instance.setAfter(jsonParser.a((String) null));
    } else if ("before".equals(fieldName)) {
      instance.setBefore(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(FacebookPhotosResponse.Cursors object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getAfter() != null) {
      jsonGenerator.a("after", object.getAfter());
    }
    if (object.getBefore() != null) {
      jsonGenerator.a("before", object.getBefore());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
