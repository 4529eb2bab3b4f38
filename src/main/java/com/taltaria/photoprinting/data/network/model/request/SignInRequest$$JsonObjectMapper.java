package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps SignInRequest to and from JSON with the keys username and password.
 */
public final class SignInRequest$$JsonObjectMapper extends JsonMapper<SignInRequest> {
  @Override
  public SignInRequest parse(JsonParser jsonParser) throws IOException {
    SignInRequest instance = new SignInRequest();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Returns null for input that is not an object.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Reads fields until END_OBJECT; absent keys leave the matching field null.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(SignInRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than password and username are ignored.
    if ("password".equals(fieldName)) {
      instance.setPassword(jsonParser.a((String) null));
    } else if ("username".equals(fieldName)) {
      instance.setUsername(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(SignInRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // A null password or username is left out, not written as null.
    if (object.getPassword() != null) {
      jsonGenerator.a("password", object.getPassword());
    }
    if (object.getUsername() != null) {
      jsonGenerator.a("username", object.getUsername());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
