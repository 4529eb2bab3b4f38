/*
 * Reads and writes a checkout reply. It covers a data object with the order id and success flag,
 * and a status_code handled here directly. error_message is passed to the base mapper. Writing
 * emits data, then status_code, then the base fields, all inside the same object.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CheckoutResponse$$JsonObjectMapper extends JsonMapper<CheckoutResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<CheckoutResponse.Data> CHECKOUT_DATA_MAPPER = LoganSquare.mapperFor(CheckoutResponse.Data.class);

  @Override
  public CheckoutResponse parse(JsonParser jsonParser) throws IOException {
    CheckoutResponse instance = new CheckoutResponse();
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
  public void parseField(CheckoutResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.setData(CHECKOUT_DATA_MAPPER.parse(jsonParser));
    } else if ("status_code".equals(fieldName)) {
      instance.setStatusCode(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CheckoutResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      CHECKOUT_DATA_MAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("status_code", object.getStatusCode());
    // Adds the base fields to this object; the base mapper reads the status through the overridden
    // getter, so its value matches the one written above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
