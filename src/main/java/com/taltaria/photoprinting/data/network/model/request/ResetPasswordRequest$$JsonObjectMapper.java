/*
 * Moves a ResetPasswordRequest to and from a JSON object that holds just a username string. parse
 * reads each key and value pair, gives it to parseField, and skips nested content. serialize
 * writes username inside braces, or, when writeStartAndEnd is false, into an object the caller
 * already opened.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ResetPasswordRequest$$JsonObjectMapper extends JsonMapper<ResetPasswordRequest> {
  @Override
  public ResetPasswordRequest parse(JsonParser jsonParser) throws IOException {
    ResetPasswordRequest instance = new ResetPasswordRequest();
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
  public void parseField(ResetPasswordRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("username".equals(fieldName)) {
      // Passing null as the default means a JSON null, an object or an array value leaves username
      // null.
      instance.setUsername(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ResetPasswordRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null username is dropped, so an unset request serializes as {}.
    if (object.getUsername() != null) {
      jsonGenerator.writeStringField("username", object.getUsername());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
