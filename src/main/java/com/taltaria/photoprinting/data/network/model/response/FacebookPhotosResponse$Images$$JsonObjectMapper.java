package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for one image variant. Width and height are read into ints and keep 0 when absent.
 */
public final class FacebookPhotosResponse$Images$$JsonObjectMapper extends JsonMapper<FacebookPhotosResponse.Images> {
  @Override
  public FacebookPhotosResponse.Images parse(JsonParser jsonParser) throws IOException {
    FacebookPhotosResponse.Images instance = new FacebookPhotosResponse.Images();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any value that does not match START_OBJECT gives null, which becomes a null list entry in
    // the caller.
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
  public void parseField(FacebookPhotosResponse.Images instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("height".equals(fieldName)) {
      instance.setHeight(jsonParser.m());
    } else if ("source".equals(fieldName)) {
      instance.setSource(jsonParser.a((String) null));
    } else if ("width".equals(fieldName)) {
      instance.setWidth(jsonParser.m());
    }
  }

  @Override
  public void serialize(FacebookPhotosResponse.Images object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    jsonGenerator.a("height", object.getHeight());
    if (object.getSource() != null) {
      jsonGenerator.a("source", object.getSource());
    }
    jsonGenerator.a("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
