/*
 * Turns one currency JSON object into a CurrencyResponse and back. parse checks for an opening
 * brace, then feeds each member to parseField, which sets code, glyph, id or name by key and
 * ignores any other key. serialize writes those four keys, each string only when it is not null.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CurrencyResponse$$JsonObjectMapper extends JsonMapper<CurrencyResponse> {
  @Override
  public CurrencyResponse parse(JsonParser jsonParser) throws IOException {
    CurrencyResponse object = new CurrencyResponse();
    // At the start of a stream no token has been read yet, so the first nextToken moves onto the
    // opening brace. When called for an array element, the parser already sits on it.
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
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(CurrencyResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      object.setCode(jsonParser.getValueAsString((String) null));
    } else if ("glyph".equals(fieldName)) {
      object.setGlyph(jsonParser.getValueAsString((String) null));
    } else if ("id".equals(fieldName)) {
      // A JSON null or non-numeric text leaves currencyId at 0, since getValueAsLong falls back to
      // 0.
      object.setCurrencyId(jsonParser.getValueAsLong());
    } else if ("name".equals(fieldName)) {
      object.setName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(CurrencyResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    if (object.getGlyph() != null) {
      jsonGenerator.writeStringField("glyph", object.getGlyph());
    }
    // Written unconditionally, so a currency read without an "id" comes back out with "id":0.
    jsonGenerator.writeNumberField("id", object.getCurrencyId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
