package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps SignUpRequest to and from JSON with snake_case keys such as accept_terms.
 */
public final class SignUpRequest$$JsonObjectMapper extends JsonMapper<SignUpRequest> {
  @Override
  public SignUpRequest parse(JsonParser jsonParser) throws IOException {
    SignUpRequest instance = new SignUpRequest();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Returns null when the input is not an object.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Fields in any order; missing flags stay false and missing strings stay null.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(SignUpRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys are ignored.
    if ("accept_terms".equals(fieldName)) {
      instance.setAcceptTerms(jsonParser.p());
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.a((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.a((String) null));
    } else if ("password".equals(fieldName)) {
      instance.setPassword(jsonParser.a((String) null));
    } else if ("subscribe".equals(fieldName)) {
      instance.setSubscribe(jsonParser.p());
    } else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(SignUpRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // accept_terms and subscribe are always written, as false when unset.
    jsonGenerator.a("accept_terms", object.getAcceptTerms());
    // String fields are written only when non-null.
    if (object.getEmail() != null) {
      jsonGenerator.a("email", object.getEmail());
    }
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    if (object.getPassword() != null) {
      jsonGenerator.a("password", object.getPassword());
    }
    jsonGenerator.a("subscribe", object.getSubscribe());
    if (object.getSurname() != null) {
      jsonGenerator.a("surname", object.getSurname());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
