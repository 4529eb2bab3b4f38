/*
 * Reads and writes the two fields all the reply types here share, status_code and error_message.
 * The other mappers call its parseField for keys they do not handle. They call its serialize with
 * writeStartAndEnd false, which adds these fields inside their own object.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BaseResponse$$JsonObjectMapper extends JsonMapper<BaseResponse> {
  @Override
  public BaseResponse parse(JsonParser jsonParser) throws IOException {
    BaseResponse instance = new BaseResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null or a non-object gives null rather than an instance.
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
  public void parseField(BaseResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("error_message".equals(fieldName)) {
      // Null when the key is missing or the value is JSON null.
      instance.setErrorMessage(jsonParser.getValueAsString((String) null));
    } else if ("status_code".equals(fieldName)) {
      // A missing or non-numeric status_code stays 0.
      instance.setStatusCode(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(BaseResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getErrorMessage() != null) {
      jsonGenerator.writeStringField("error_message", object.getErrorMessage());
    }
    // Always written, so a reply with no status in its input still carries status_code 0 on
    // output.
    jsonGenerator.writeNumberField("status_code", object.getStatusCode());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
