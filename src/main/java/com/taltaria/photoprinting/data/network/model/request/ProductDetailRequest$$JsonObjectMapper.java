/*
 * Maps a ProductDetailRequest to and from a JSON object with a numeric id and a string type. parse
 * creates the instance through its no-argument constructor before reading any field, so keys
 * missing from the input keep their constructor values.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductDetailRequest$$JsonObjectMapper extends JsonMapper<ProductDetailRequest> {
  @Override
  public ProductDetailRequest parse(JsonParser jsonParser) throws IOException {
    ProductDetailRequest instance = new ProductDetailRequest();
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
  public void parseField(ProductDetailRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsLong());
    } else if ("type".equals(fieldName)) {
      // A JSON null here replaces the constructor's "PRODUCT" with null, and serialize then leaves
      // type out entirely. A missing key keeps "PRODUCT".
      instance.setType(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ProductDetailRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("id", object.getId());
    // Only type is guarded. id is a long and is written even when it is 0.
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
