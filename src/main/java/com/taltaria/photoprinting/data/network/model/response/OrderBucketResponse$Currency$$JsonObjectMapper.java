/*
 * Converts OrderBucketResponse.Currency to and from a JSON object with the string keys "code" and
 * "glyph". parse loops over the keys and lets parseField store the two it knows. serialize writes
 * back only the values that are not null.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderBucketResponse$Currency$$JsonObjectMapper extends JsonMapper<OrderBucketResponse.Currency> {
  @Override
  public OrderBucketResponse.Currency parse(JsonParser jsonParser) throws IOException {
    OrderBucketResponse.Currency instance = new OrderBucketResponse.Currency();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for example null under "currency", gives a null Currency rather than an
    // empty one.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys pass through parseField untouched, and any object or array under them is
      // skipped here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderBucketResponse.Currency instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsString returns the text of a string, number or boolean token, and the null
      // default for JSON null, objects and arrays, so {"code": 5} stores "5".
      instance.setCode(jsonParser.getValueAsString((String) null));
    } else if ("glyph".equals(fieldName)) {
      instance.setGlyph(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(OrderBucketResponse.Currency object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, so a Currency that was parsed from {} serializes back to {}.
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    if (object.getGlyph() != null) {
      jsonGenerator.writeStringField("glyph", object.getGlyph());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
