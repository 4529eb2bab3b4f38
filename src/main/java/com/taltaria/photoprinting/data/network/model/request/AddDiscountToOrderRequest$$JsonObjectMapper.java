package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes AddDiscountToOrderRequest JSON. Only the code field is handled here.
 */
public final class AddDiscountToOrderRequest$$JsonObjectMapper extends JsonMapper<AddDiscountToOrderRequest> {
  @Override
  public AddDiscountToOrderRequest parse(JsonParser jsonParser) throws IOException {
    AddDiscountToOrderRequest instance = new AddDiscountToOrderRequest();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any input that is not an object gives null.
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
  public void parseField(AddDiscountToOrderRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Any key other than code is ignored. The parse loop then moves past its value.
    if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(AddDiscountToOrderRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // A null code is omitted, so the body becomes an empty object.
    if (object.getCode() != null) {
      jsonGenerator.a("code", object.getCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
