/*
 * LoganSquare JsonMapper for AddDiscountToOrderRequest that handles a single key, "code". parse
 * reads it into the instance, ignoring any other field. serialize writes it only when it is
 * non-null, so an empty code object serializes as {} when braces are requested.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddDiscountToOrderRequest$$JsonObjectMapper extends JsonMapper<AddDiscountToOrderRequest> {
  @Override
  public AddDiscountToOrderRequest parse(JsonParser jsonParser) throws IOException {
    AddDiscountToOrderRequest instance = new AddDiscountToOrderRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as a bare string, gives null rather than a request with a null
    // code.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array value so unknown structured fields do not break the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddDiscountToOrderRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // A JSON null or non-scalar value leaves code as null.
      instance.setCode(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(AddDiscountToOrderRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
