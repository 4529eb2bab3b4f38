package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes CurrencyResponse by exact key match.
 */
public final class CurrencyResponse$$JsonObjectMapper extends JsonMapper<CurrencyResponse> {
  @Override
  public CurrencyResponse parse(JsonParser jsonParser) throws IOException {
    CurrencyResponse object = new CurrencyResponse();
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
      parseField(object, fieldName, jsonParser);
      jsonParser.b();
    }
    return object;
  }

  @Override
  public void parseField(CurrencyResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      object.setCode(jsonParser.a((String) null));
    } else if ("glyph".equals(fieldName)) {
      object.setGlyph(jsonParser.a((String) null));
    } else if ("id".equals(fieldName)) {
      // A missing id leaves the default 0.
      object.setCurrencyId(jsonParser.n());
    } else if ("name".equals(fieldName)) {
      object.setName(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(CurrencyResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Null strings are left out, but id is always written.
    if (object.getCode() != null) {
      jsonGenerator.a("code", object.getCode());
    }
    if (object.getGlyph() != null) {
      jsonGenerator.a("glyph", object.getGlyph());
    }
    jsonGenerator.a("id", object.getCurrencyId());
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
