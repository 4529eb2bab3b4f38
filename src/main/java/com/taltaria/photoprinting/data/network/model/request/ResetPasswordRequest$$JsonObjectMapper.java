package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ResetPasswordRequest to and from JSON under the key username.
 */
public final class ResetPasswordRequest$$JsonObjectMapper extends JsonMapper<ResetPasswordRequest> {
  @Override
  public ResetPasswordRequest parse(JsonParser jsonParser) throws IOException {
    ResetPasswordRequest instance = new ResetPasswordRequest();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Returns null when the input is not an object.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Reads fields until END_OBJECT; a missing username stays null.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(ResetPasswordRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Any other key is skipped.
    if ("username".equals(fieldName)) {
      instance.setUsername(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(ResetPasswordRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // A null username is omitted, so the output can be an empty object.
    if (object.getUsername() != null) {
      jsonGenerator.a("username", object.getUsername());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
