/*
 * Reads and writes ResponseError as JSON using Jackson streaming. parse walks the object's fields
 * one by one and hands each value to parseField, which fills the message and the errors list.
 * serialize writes them back; fields with other names are skipped on reading.
 */
package com.taltaria.photoprinting.data.network.config;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ResponseError$$JsonObjectMapper extends JsonMapper<ResponseError> {
  @Override
  public ResponseError parse(JsonParser jsonParser) throws IOException {
    ResponseError instance = new ResponseError();
    // Moves to the first token when the parser has not started yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a bare string or an array, is skipped and yields
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested content that parseField did not consume, so the loop lands on the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ResponseError instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Both keys fill the same field, so when both appear the later one wins.
    if ("error_message".equals(fieldName) || "message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString((String) null);
    }
    else if ("errors".equals(fieldName)) {
      // A non-string item becomes a null entry through the null default.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1;
          item1 = jsonParser.getValueAsString((String) null);
          collection1.add(item1);
        }
        instance.errors = collection1;
      } else {
        // A non-array value, such as JSON null, replaces the empty list set in the constructor
        // with null.
        instance.errors = null;
      }
    }
  }

  @Override
  public void serialize(ResponseError object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The message is always written under error_message, never under message; null list items are
    // dropped.
    if (object.message != null) {
      jsonGenerator.writeStringField("error_message", object.message);
    }
    List<String> lslist1 = object.errors;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("errors");
      jsonGenerator.writeStartArray();
      for (String lslistElement1 : lslist1) {
        if (lslistElement1 != null) {
          jsonGenerator.writeString(lslistElement1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
