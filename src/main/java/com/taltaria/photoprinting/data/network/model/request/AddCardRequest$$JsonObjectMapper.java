/*
 * LoganSquare JsonMapper for AddCardRequest. parse loops over the object's fields and hands each
 * value to parseField. serialize writes cvc and number only when non-null, but always writes both
 * expiry numbers because they are primitive ints.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddCardRequest$$JsonObjectMapper extends JsonMapper<AddCardRequest> {
  @Override
  public AddCardRequest parse(JsonParser jsonParser) throws IOException {
    AddCardRequest instance = new AddCardRequest();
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
      // Skips any nested object or array value so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddCardRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cvc".equals(fieldName)) {
      instance.setCvc(jsonParser.getValueAsString((String) null));
    } else if ("exp_month".equals(fieldName)) {
      // getValueAsInt returns 0 for JSON null or a value it cannot convert, so a missing or
      // malformed month reads as 0.
      instance.setExpMonth(jsonParser.getValueAsInt());
    } else if ("number".equals(fieldName)) {
      instance.setNumber(jsonParser.getValueAsString((String) null));
    } else if ("exp_year".equals(fieldName)) {
      instance.setExpYear(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(AddCardRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null cvc is omitted rather than written as JSON null.
    if (object.getCvc() != null) {
      jsonGenerator.writeStringField("cvc", object.getCvc());
    }
    // An int cannot be null, so exp_month is always present; an unset month is sent as 0.
    jsonGenerator.writeNumberField("exp_month", object.getExpMonth());
    if (object.getNumber() != null) {
      jsonGenerator.writeStringField("number", object.getNumber());
    }
    jsonGenerator.writeNumberField("exp_year", object.getExpYear());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
