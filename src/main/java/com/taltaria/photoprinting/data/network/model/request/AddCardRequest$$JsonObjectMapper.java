package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes AddCardRequest JSON. The string fields are written only when set.
 */
public final class AddCardRequest$$JsonObjectMapper extends JsonMapper<AddCardRequest> {
  @Override
  public AddCardRequest parse(JsonParser jsonParser) throws IOException {
    AddCardRequest instance = new AddCardRequest();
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
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AddCardRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cvc".equals(fieldName)) {
      instance.setCvc(jsonParser.a((String) null));
    } else if ("exp_month".equals(fieldName)) {
      // Read as an int from the current value token.
      instance.setExpMonth(jsonParser.m());
    } else if ("number".equals(fieldName)) {
      instance.setNumber(jsonParser.a((String) null));
    } else if ("exp_year".equals(fieldName)) {
      instance.setExpYear(jsonParser.m());
    }
  }

  @Override
  public void serialize(AddCardRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getCvc() != null) {
      jsonGenerator.a("cvc", object.getCvc());
    }
    // Always written, even when unset, in which case it is sent as 0. The same applies to
    // exp_year.
    jsonGenerator.a("exp_month", object.getExpMonth());
    if (object.getNumber() != null) {
      jsonGenerator.a("number", object.getNumber());
    }
    jsonGenerator.a("exp_year", object.getExpYear());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
