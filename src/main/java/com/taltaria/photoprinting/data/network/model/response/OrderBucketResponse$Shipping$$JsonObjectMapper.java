package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps a shipping option with the keys "cost", "id" and "name". Unknown keys are ignored.
 */
public final class OrderBucketResponse$Shipping$$JsonObjectMapper extends JsonMapper<OrderBucketResponse.Shipping> {
  @Override
  public OrderBucketResponse.Shipping parse(JsonParser jsonParser) throws IOException {
    OrderBucketResponse.Shipping instance = new OrderBucketResponse.Shipping();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A non-object value makes this return null, which becomes the product line's shipping.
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
  public void parseField(OrderBucketResponse.Shipping instance, String fieldName, JsonParser jsonParser) throws IOException {
    // "cost" goes into a double and "id" into an int, and each stays 0 when its key is missing.
    if ("cost".equals(fieldName)) {
      instance.setCost(jsonParser.o());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.m());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(OrderBucketResponse.Shipping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Cost and id are always written because they are primitives. "name" appears only when
    // non-null.
    jsonGenerator.a("cost", object.getCost());
    jsonGenerator.a("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
