/*
 * Reads and writes the JSON form of an OrderDetailsRequest with Jackson's streaming API, where the
 * only key is the numeric order_product_id. parse walks the object's fields and hands each one to
 * parseField, and serialize emits the key back.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderDetailsRequest$$JsonObjectMapper extends JsonMapper<OrderDetailsRequest> {
  @Override
  public OrderDetailsRequest parse(JsonParser jsonParser) throws IOException {
    OrderDetailsRequest instance = new OrderDetailsRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or an array, is skipped over whole and
    // yields null instead of a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When an unrecognised key holds an object or array, this jumps past it so the next loop
      // step lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderDetailsRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("order_product_id".equals(fieldName)) {
      instance.setOrderProductId(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(OrderDetailsRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, so an id that was never set goes out as 0.
    jsonGenerator.writeNumberField("order_product_id", object.getOrderProductId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
