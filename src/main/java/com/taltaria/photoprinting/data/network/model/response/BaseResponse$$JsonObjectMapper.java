package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Root mapper for the shared status_code and error_message fields that subclasses delegate to.
 */
public final class BaseResponse$$JsonObjectMapper extends JsonMapper<BaseResponse> {
  @Override
  public BaseResponse parse(JsonParser jsonParser) throws IOException {
    BaseResponse instance = new BaseResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(BaseResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("error_message".equals(fieldName)) {
      instance.setErrorMessage(jsonParser.a((String) null));
    } else if ("status_code".equals(fieldName)) {
      // A missing status_code leaves it at 0.
      instance.setStatusCode(jsonParser.m());
    }
  }

  @Override
  public void serialize(BaseResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    if (object.getErrorMessage() != null) {
      jsonGenerator.a("error_message", object.getErrorMessage());
    }
    // status_code is always written, so a response with no code sends 0.
    jsonGenerator.a("status_code", object.getStatusCode());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
