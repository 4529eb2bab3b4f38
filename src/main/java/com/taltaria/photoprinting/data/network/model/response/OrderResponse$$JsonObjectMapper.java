/*
 * Reads and writes one order object, mapping snake_case keys onto OrderResponse. The two dates
 * pass through DateTimeConverter and the status through OrderStatusConverter, while ids, reorder
 * and tracking_url are read directly from the token. parse checks for an opening brace and feeds
 * each field's value token to parseField, skipping keys it does not know. serialize writes the ids
 * in every case and leaves the nullable fields to the converters or to null checks.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;
import com.taltaria.photoprinting.data.network.model.converter.DateTimeConverter;
import com.taltaria.photoprinting.data.network.model.converter.OrderStatusConverter;

import java.io.IOException;
import java.util.Date;

public final class OrderResponse$$JsonObjectMapper extends JsonMapper<OrderResponse> {
  /**
   * One converter of each kind is created once and shared by every parse and write through this
   * mapper.
   */
  protected static final DateTimeConverter dateTimeConverter = new DateTimeConverter();
  protected static final OrderStatusConverter orderStatusConverter = new OrderStatusConverter();

  @Override
  public OrderResponse parse(JsonParser jsonParser) throws IOException {
    OrderResponse instance = new OrderResponse();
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
  public void parseField(OrderResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("created_on".equals(fieldName)) {
      // A JSON null is checked first so the converter is not called on a null token; shipped_date,
      // status and reorder use the same guard.
      instance.setCreatedOn(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (Date) dateTimeConverter.parse(jsonParser));
    } else if ("order_id".equals(fieldName)) {
      // The three ids are primitives: getValueAsLong gives 0 for null or non-numeric values, and a
      // missing key also leaves 0.
      instance.setOrderId(jsonParser.getValueAsLong());
    } else if ("order_product_id".equals(fieldName)) {
      instance.setOrderProductId(jsonParser.getValueAsLong());
    } else if ("product_size_id".equals(fieldName)) {
      instance.setProductSizeId(jsonParser.getValueAsLong());
    } else if ("reorder".equals(fieldName)) {
      // reorder is boxed, so null stays null; other values go through getValueAsBoolean, where for
      // example 1 gives true and 0 or an unreadable string gives false.
      instance.setReorder(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Boolean.valueOf(jsonParser.getValueAsBoolean()));
    } else if ("shipped_date".equals(fieldName)) {
      instance.setShippedDate(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (Date) dateTimeConverter.parse(jsonParser));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : (OrderStatus) orderStatusConverter.parse(jsonParser));
    } else if ("tracking_url".equals(fieldName)) {
      // A null or non-string value leaves the tracking URL null.
      instance.setTrackingUrl(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(OrderResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The dates and status are handed to their converters together with the key, instead of the
    // key being written here and skipped on null as for reorder and tracking_url.
    dateTimeConverter.serialize(object.getCreatedOn(), "created_on", true, jsonGenerator);
    // The ids are primitives and always written, as 0 when never set.
    jsonGenerator.writeNumberField("order_id", object.getOrderId());
    jsonGenerator.writeNumberField("order_product_id", object.getOrderProductId());
    jsonGenerator.writeNumberField("product_size_id", object.getProductSizeId());
    if (object.getReorder() != null) {
      jsonGenerator.writeBooleanField("reorder", object.getReorder());
    }
    dateTimeConverter.serialize(object.getShippedDate(), "shipped_date", true, jsonGenerator);
    orderStatusConverter.serialize(object.getStatus(), "status", true, jsonGenerator);
    if (object.getTrackingUrl() != null) {
      jsonGenerator.writeStringField("tracking_url", object.getTrackingUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
