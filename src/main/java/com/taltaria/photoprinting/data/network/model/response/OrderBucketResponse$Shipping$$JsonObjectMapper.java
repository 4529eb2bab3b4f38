/*
 * Maps OrderBucketResponse.Shipping, a small object with "cost", "id" and "name", to and from
 * JSON. parse walks the keys and lets parseField read the cost as a double, the id as an int and
 * the name as a string. serialize always writes cost and id and writes name only when it is not
 * null.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderBucketResponse$Shipping$$JsonObjectMapper extends JsonMapper<OrderBucketResponse.Shipping> {
  @Override
  public OrderBucketResponse.Shipping parse(JsonParser jsonParser) throws IOException {
    OrderBucketResponse.Shipping instance = new OrderBucketResponse.Shipping();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object under "shipping" yields null, so OrderProduct.getShipping can be null after a
    // parse.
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
  public void parseField(OrderBucketResponse.Shipping instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cost".equals(fieldName)) {
      // Numbers and numeric strings give a double; null or other text gives 0.0.
      instance.setCost(jsonParser.getValueAsDouble());
    } else if ("id".equals(fieldName)) {
      // getValueAsInt drops any fraction, so 7.8 is stored as 7.
      instance.setId(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(OrderBucketResponse.Shipping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both primitives are written even when zero, so an empty input object comes back as {"cost":
    // 0.0, "id": 0}.
    jsonGenerator.writeNumberField("cost", object.getCost());
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
