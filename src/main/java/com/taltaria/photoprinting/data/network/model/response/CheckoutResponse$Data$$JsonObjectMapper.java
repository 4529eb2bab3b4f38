package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps the order payload; missing fields leave order id 0 and success false.
 */
public final class CheckoutResponse$Data$$JsonObjectMapper extends JsonMapper<CheckoutResponse.Data> {

  @Override
  public CheckoutResponse.Data parse(JsonParser jsonParser) throws IOException {
    CheckoutResponse.Data instance = new CheckoutResponse.Data();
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
  public void parseField(CheckoutResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("order_id".equals(fieldName)) {
      instance.setOrderId(jsonParser.n());
    } else if ("success".equals(fieldName)) {
      // Read as a boolean to match the success field.
      instance.setSuccess(jsonParser.p());
    }
  }

  @Override
  public void serialize(CheckoutResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    jsonGenerator.a("order_id", object.getOrderId());
    jsonGenerator.a("success", object.getSuccess());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
