/*
 * Serializes and parses a SignUpRequest as a JSON object that mixes four strings (email, name,
 * password, surname) with two booleans (accept_terms, subscribe). parse walks the keys and
 * dispatches each to parseField, which checks the names in alphabetical order, and serialize
 * writes the same keys in that order. Strings are written only when non-null, and booleans every
 * time.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SignUpRequest$$JsonObjectMapper extends JsonMapper<SignUpRequest> {
  @Override
  public SignUpRequest parse(JsonParser jsonParser) throws IOException {
    SignUpRequest instance = new SignUpRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null, after skipping past the input, whenever the input is not an object, so callers
    // must handle a null result.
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
  public void parseField(SignUpRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accept_terms".equals(fieldName)) {
      // Missing boolean keys keep false from the blank instance. Present ones go through
      // getValueAsBoolean, so JSON null also becomes false.
      instance.setAcceptTerms(jsonParser.getValueAsBoolean());
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("password".equals(fieldName)) {
      instance.setPassword(jsonParser.getValueAsString((String) null));
    } else if ("subscribe".equals(fieldName)) {
      instance.setSubscribe(jsonParser.getValueAsBoolean());
    } else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(SignUpRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With only email set, the output is {"accept_terms":false,"email":"x","subscribe":false}:
    // both flags appear even when they were never set.
    jsonGenerator.writeBooleanField("accept_terms", object.getAcceptTerms());
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPassword() != null) {
      jsonGenerator.writeStringField("password", object.getPassword());
    }
    // Written between password and surname to keep the alphabetical key order.
    jsonGenerator.writeBooleanField("subscribe", object.getSubscribe());
    if (object.getSurname() != null) {
      jsonGenerator.writeStringField("surname", object.getSurname());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
