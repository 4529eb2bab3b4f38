/*
 * Maps FacebookPhotosResponse.Cursors to and from a JSON object with the string fields "after" and
 * "before". The Paging mapper calls parse and serialize for its "cursors" value. parse leaves the
 * parser on the object's END_OBJECT, so the caller's skipChildren does nothing.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FacebookPhotosResponse$Cursors$$JsonObjectMapper extends JsonMapper<FacebookPhotosResponse.Cursors> {
  @Override
  public FacebookPhotosResponse.Cursors parse(JsonParser jsonParser) throws IOException {
    FacebookPhotosResponse.Cursors instance = new FacebookPhotosResponse.Cursors();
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
      // Skips any unknown field whose value is an object or array; for scalar values it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FacebookPhotosResponse.Cursors instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("after".equals(fieldName)) {
      // Stored as given with no check; a JSON null or a nested object gives null.
      instance.setAfter(jsonParser.getValueAsString((String) null));
    } else if ("before".equals(fieldName)) {
      instance.setBefore(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(FacebookPhotosResponse.Cursors object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each field is written only when set, so an empty Cursors serialises as {}.
    if (object.getAfter() != null) {
      jsonGenerator.writeStringField("after", object.getAfter());
    }
    if (object.getBefore() != null) {
      jsonGenerator.writeStringField("before", object.getBefore());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
