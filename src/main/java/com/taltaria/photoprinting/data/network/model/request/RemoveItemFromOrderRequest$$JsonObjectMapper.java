/*
 * Encodes and decodes the JSON body of a RemoveItemFromOrderRequest, whose only key is
 * order_product_id as a number. parse drives the token loop and delegates each named field to
 * parseField. serialize writes the key and adds braces only when asked.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RemoveItemFromOrderRequest$$JsonObjectMapper extends JsonMapper<RemoveItemFromOrderRequest> {
  @Override
  public RemoveItemFromOrderRequest parse(JsonParser jsonParser) throws IOException {
    RemoveItemFromOrderRequest instance = new RemoveItemFromOrderRequest();
    // A fresh parser sits before its first token, so one advance is needed to see whether the
    // input starts with an object.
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
  public void parseField(RemoveItemFromOrderRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("order_product_id".equals(fieldName)) {
      // getValueAsLong falls back to 0 for JSON null or for text that is not a number.
      instance.setOrderProductId(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(RemoveItemFromOrderRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("order_product_id", object.getOrderProductId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
