/*
 * Maps the inner checkout object, which holds order_id as a long and success as a boolean; any
 * other key is ignored.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CheckoutResponse$Data$$JsonObjectMapper extends JsonMapper<CheckoutResponse.Data> {

  @Override
  public CheckoutResponse.Data parse(JsonParser jsonParser) throws IOException {
    CheckoutResponse.Data instance = new CheckoutResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CheckoutResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("order_id".equals(fieldName)) {
      // 0 when missing or not numeric, so 0 cannot be told apart from no order id.
      instance.setOrderId(jsonParser.getValueAsLong());
    } else if ("success".equals(fieldName)) {
      // getValueAsBoolean gives false for a missing or null value; a true token, a nonzero number
      // or the string "true" gives true.
      instance.setSuccess(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(CheckoutResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Both fields are always written, so an unfilled instance comes out as order_id 0 and success
    // false.
    jsonGenerator.writeNumberField("order_id", object.getOrderId());
    jsonGenerator.writeBooleanField("success", object.getSuccess());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
