/*
 * Converts a SignInRequest to and from a JSON object with username and password strings. parse
 * loops over the keys, steps onto each value and lets parseField store the two known ones.
 * serialize writes password before username, each only when it is non-null.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SignInRequest$$JsonObjectMapper extends JsonMapper<SignInRequest> {
  @Override
  public SignInRequest parse(JsonParser jsonParser) throws IOException {
    SignInRequest instance = new SignInRequest();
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
      // This is needed after every field. A value that is an object or array would otherwise leave
      // the parser inside it, and the loop would read its inner keys as top-level ones.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SignInRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("password".equals(fieldName)) {
      // A numeric value is read as its text, while JSON null gives null.
      instance.setPassword(jsonParser.getValueAsString((String) null));
    } else if ("username".equals(fieldName)) {
      instance.setUsername(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(SignInRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getPassword() != null) {
      jsonGenerator.writeStringField("password", object.getPassword());
    }
    if (object.getUsername() != null) {
      jsonGenerator.writeStringField("username", object.getUsername());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
