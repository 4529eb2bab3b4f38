package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps LanguageResponse to and from JSON; unknown fields are ignored.
 */
public final class LanguageResponse$$JsonObjectMapper extends JsonMapper<LanguageResponse> {
  @Override
  public LanguageResponse parse(JsonParser jsonParser) throws IOException {
    LanguageResponse instance = new LanguageResponse();
    // A parser that has not started is moved onto its first token.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input is skipped and yields null.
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
  public void parseField(LanguageResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // Reads the value as a long; a missing field never reaches here, leaving id at 0.
      instance.setId(jsonParser.n());
    } else if ("iso_code".equals(fieldName)) {
      // Null is the default when the value is not a plain scalar.
      instance.setIsoCode(jsonParser.a((String)null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.a((String)null));
    } else if ("name_native".equals(fieldName)) {
      instance.setNameNative(jsonParser.a((String)null));
    }
  }

  @Override
  public void serialize(LanguageResponse languageResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // The id is always written, even when it is 0, while the string fields below are left out when
    // null.
    jsonGenerator.a("id", languageResponse.getId());
    if (languageResponse.getIsoCode() != null) {
      jsonGenerator.a("iso_code", languageResponse.getIsoCode());
    }
    if (languageResponse.getName() != null) {
      jsonGenerator.a("name", languageResponse.getName());
    }
    if (languageResponse.getNameNative() != null) {
      jsonGenerator.a("name_native", languageResponse.getNameNative());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
