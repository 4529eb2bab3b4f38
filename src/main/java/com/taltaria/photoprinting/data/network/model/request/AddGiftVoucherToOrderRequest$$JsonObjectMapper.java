package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes AddGiftVoucherToOrderRequest JSON. Only string fields that are non-null are
 * written.
 */
public final class AddGiftVoucherToOrderRequest$$JsonObjectMapper extends JsonMapper<AddGiftVoucherToOrderRequest> {
  @Override
  public AddGiftVoucherToOrderRequest parse(JsonParser jsonParser) throws IOException {
    AddGiftVoucherToOrderRequest instance = new AddGiftVoucherToOrderRequest();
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
  public void parseField(AddGiftVoucherToOrderRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("deliver_on".equals(fieldName)) {
      instance.setDeliverOn(jsonParser.a((String) null));
    } else if ("device_token".equals(fieldName)) {
      instance.setDeviceToken(jsonParser.a((String) null));
    } else if ("firebase_token".equals(fieldName)) {
      instance.setFirebaseToken(jsonParser.a((String) null));
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.a((String) null));
    } else if ("occasion".equals(fieldName)) {
      instance.setOccasion(jsonParser.a((String) null));
    } else if ("pattern_id".equals(fieldName)) {
      instance.setPatternId(jsonParser.a((String) null));
    } else if ("product_id".equals(fieldName)) {
      // Read as a long. Because the field is primitive, there is no null case here.
      instance.setProductId(jsonParser.n());
    } else if ("product_size_id".equals(fieldName)) {
      instance.setProductSizeId(jsonParser.n());
    } else if ("recipient_email".equals(fieldName)) {
      instance.setRecipientEmail(jsonParser.a((String) null));
    } else if ("recipient_name".equals(fieldName)) {
      instance.setRecipientName(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(AddGiftVoucherToOrderRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getDeliverOn() != null) {
      jsonGenerator.a("deliver_on", object.getDeliverOn());
    }
    if (object.getDeviceToken() != null) {
      jsonGenerator.a("device_token", object.getDeviceToken());
    }
    if (object.getFirebaseToken() != null) {
      jsonGenerator.a("firebase_token", object.getFirebaseToken());
    }
    if (object.getMessage() != null) {
      jsonGenerator.a("message", object.getMessage());
    }
    if (object.getOccasion() != null) {
      jsonGenerator.a("occasion", object.getOccasion());
    }
    if (object.getPatternId() != null) {
      jsonGenerator.a("pattern_id", object.getPatternId());
    }
    // Always written, with 0 when the id was never set.
    jsonGenerator.a("product_id", object.getProductId());
    jsonGenerator.a("product_size_id", object.getProductSizeId());
    if (object.getRecipientEmail() != null) {
      jsonGenerator.a("recipient_email", object.getRecipientEmail());
    }
    if (object.getRecipientName() != null) {
      jsonGenerator.a("recipient_name", object.getRecipientName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
