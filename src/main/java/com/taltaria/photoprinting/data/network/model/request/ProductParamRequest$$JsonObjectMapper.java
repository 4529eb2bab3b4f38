/*
 * Turns a ProductParamRequest into a JSON object with one boolean key, slim, and back again. parse
 * reads each field name, moves to its value, lets parseField pick out slim, and skips any nested
 * content before the next key.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductParamRequest$$JsonObjectMapper extends JsonMapper<ProductParamRequest> {
  @Override
  public ProductParamRequest parse(JsonParser jsonParser) throws IOException {
    ProductParamRequest instance = new ProductParamRequest();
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
  public void parseField(ProductParamRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("slim".equals(fieldName)) {
      // getValueAsBoolean reads JSON null as false, while the string "true" or a nonzero integer
      // reads as true.
      instance.setSlim(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(ProductParamRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written unconditionally, so the output always contains slim.
    jsonGenerator.writeBooleanField("slim", object.getSlim());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
