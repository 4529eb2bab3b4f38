/*
 * LoganSquare JsonMapper for AddGiftVoucherToOrderRequest. parse walks the object's fields and
 * dispatches each value by name to parseField, which calls the matching setter. serialize writes
 * the string fields only when non-null, but always writes product_id and product_size_id because
 * they are primitive longs.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddGiftVoucherToOrderRequest$$JsonObjectMapper extends JsonMapper<AddGiftVoucherToOrderRequest> {
  @Override
  public AddGiftVoucherToOrderRequest parse(JsonParser jsonParser) throws IOException {
    AddGiftVoucherToOrderRequest instance = new AddGiftVoucherToOrderRequest();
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
      // Skips any nested object or array value so the next loop step reads the following field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddGiftVoucherToOrderRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("deliver_on".equals(fieldName)) {
      // deliver_on is kept as raw text; no date parsing or format check happens here.
      instance.setDeliverOn(jsonParser.getValueAsString((String) null));
    } else if ("device_token".equals(fieldName)) {
      instance.setDeviceToken(jsonParser.getValueAsString((String) null));
    } else if ("firebase_token".equals(fieldName)) {
      instance.setFirebaseToken(jsonParser.getValueAsString((String) null));
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString((String) null));
    } else if ("occasion".equals(fieldName)) {
      instance.setOccasion(jsonParser.getValueAsString((String) null));
    } else if ("pattern_id".equals(fieldName)) {
      instance.setPatternId(jsonParser.getValueAsString((String) null));
    } else if ("product_id".equals(fieldName)) {
      // getValueAsLong returns 0 for JSON null or a non-numeric value, so a missing product id
      // reads as 0. product_size_id below behaves the same way.
      instance.setProductId(jsonParser.getValueAsLong());
    } else if ("product_size_id".equals(fieldName)) {
      instance.setProductSizeId(jsonParser.getValueAsLong());
    } else if ("recipient_email".equals(fieldName)) {
      instance.setRecipientEmail(jsonParser.getValueAsString((String) null));
    } else if ("recipient_name".equals(fieldName)) {
      instance.setRecipientName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(AddGiftVoucherToOrderRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each null string is omitted rather than written as JSON null.
    if (object.getDeliverOn() != null) {
      jsonGenerator.writeStringField("deliver_on", object.getDeliverOn());
    }
    if (object.getDeviceToken() != null) {
      jsonGenerator.writeStringField("device_token", object.getDeviceToken());
    }
    if (object.getFirebaseToken() != null) {
      jsonGenerator.writeStringField("firebase_token", object.getFirebaseToken());
    }
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    if (object.getOccasion() != null) {
      jsonGenerator.writeStringField("occasion", object.getOccasion());
    }
    if (object.getPatternId() != null) {
      jsonGenerator.writeStringField("pattern_id", object.getPatternId());
    }
    // Both ids are always written, as 0 if never set, so the body always carries these two keys.
    jsonGenerator.writeNumberField("product_id", object.getProductId());
    jsonGenerator.writeNumberField("product_size_id", object.getProductSizeId());
    if (object.getRecipientEmail() != null) {
      jsonGenerator.writeStringField("recipient_email", object.getRecipientEmail());
    }
    if (object.getRecipientName() != null) {
      jsonGenerator.writeStringField("recipient_name", object.getRecipientName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
