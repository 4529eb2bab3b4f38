/*
 * Maps one JSON language object to LanguageResponse and back, handling four named fields and
 * ignoring the rest. parse first checks that the input is an object, then passes each field to
 * parseField. serialize writes the same four names.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LanguageResponse$$JsonObjectMapper extends JsonMapper<LanguageResponse> {
  @Override
  public LanguageResponse parse(JsonParser jsonParser) throws IOException {
    LanguageResponse instance = new LanguageResponse();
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
  public void parseField(LanguageResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong converts numeric text and returns 0 for null or values it cannot convert,
      // so "id":null becomes 0.
      instance.setId(jsonParser.getValueAsLong());
    } else if ("iso_code".equals(fieldName)) {
      // A JSON null gives a null string, and numbers are kept as their text.
      instance.setIsoCode(jsonParser.getValueAsString((String)null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String)null));
    } else if ("name_native".equals(fieldName)) {
      instance.setNameNative(jsonParser.getValueAsString((String)null));
    }
  }

  @Override
  public void serialize(LanguageResponse languageResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is a primitive and is always written, so input that lacks "id" is written back as "id":0.
    jsonGenerator.writeNumberField("id", languageResponse.getId());
    // Null string fields are left out rather than written as JSON null.
    if (languageResponse.getIsoCode() != null) {
      jsonGenerator.writeStringField("iso_code", languageResponse.getIsoCode());
    }
    if (languageResponse.getName() != null) {
      jsonGenerator.writeStringField("name", languageResponse.getName());
    }
    if (languageResponse.getNameNative() != null) {
      jsonGenerator.writeStringField("name_native", languageResponse.getNameNative());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
