/*
 * Maps CurrencyRequest to and from a JSON object with one key, currency_code. parse moves the
 * parser onto an object and passes each key to parseField, which keeps only currency_code; the
 * rest are skipped. serialize writes currency_code only when it is non-null, so a request with no
 * code becomes {} when braces are written.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CurrencyRequest$$JsonObjectMapper extends JsonMapper<CurrencyRequest> {

  @Override
  public CurrencyRequest parse(JsonParser jsonParser) throws IOException {
    CurrencyRequest instance = new CurrencyRequest();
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
  public void parseField(CurrencyRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every other key is ignored, so {"currency_code":"EUR","x":1} yields a request with only the
    // code set to EUR.
    if ("currency_code".equals(fieldName)) {
      instance.setCurrencyCode(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(CurrencyRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The braces are written only when asked, which lets a caller merge this field into an object
    // it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCurrencyCode() != null) {
      jsonGenerator.writeStringField("currency_code", object.getCurrencyCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
