/*
 * Maps LanguageRequest to and from a JSON object with one key, language_code. parse moves the
 * parser onto an object and passes each key to parseField, which keeps only language_code; the
 * rest are skipped. serialize writes language_code only when it is non-null, so a request with no
 * code becomes {} when braces are written.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LanguageRequest$$JsonObjectMapper extends JsonMapper<LanguageRequest> {

  @Override
  public LanguageRequest parse(JsonParser jsonParser) throws IOException {
    LanguageRequest instance = new LanguageRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped, and null is returned.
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
  public void parseField(LanguageRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every other key is ignored. A JSON null, object or array sets the code to null, and a number
    // is stored as its text.
    if ("language_code".equals(fieldName)) {
      instance.setLanguageCode(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(LanguageRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The braces are written only when asked, which lets a caller merge this field into an object
    // it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getLanguageCode() != null) {
      jsonGenerator.writeStringField("language_code", object.getLanguageCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
