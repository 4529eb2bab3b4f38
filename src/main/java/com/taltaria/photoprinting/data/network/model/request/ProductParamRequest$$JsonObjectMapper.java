package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ProductParamRequest to and from JSON under the key slim.
 */
public final class ProductParamRequest$$JsonObjectMapper extends JsonMapper<ProductParamRequest> {
  @Override
  public ProductParamRequest parse(JsonParser jsonParser) throws IOException {
    ProductParamRequest instance = new ProductParamRequest();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Returns null for any input that is not an object.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // An object without slim leaves the flag false from the constructor.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(ProductParamRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than slim are ignored.
    if ("slim".equals(fieldName)) {
      instance.setSlim(jsonParser.p());
    }
  }

  @Override
  public void serialize(ProductParamRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // The flag is always written, including false.
    jsonGenerator.a("slim", object.getSlim());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
