/*
 * Reads and writes the JSON for a SessionRequest, which has four optional strings named currency,
 * language, platform and public_key. parse builds a blank instance, walks the object's keys, and
 * lets parseField match each key against those names. serialize writes back whichever values are
 * non-null, in the same alphabetical order that parseField checks them.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SessionRequest$$JsonObjectMapper extends JsonMapper<SessionRequest> {
  @Override
  public SessionRequest parse(JsonParser jsonParser) throws IOException {
    SessionRequest instance = new SessionRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, for example a bare string or JSON null, is skipped and returns null rather
    // than an instance.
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
  public void parseField(SessionRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys outside these four are ignored. A repeated key calls its setter again, so the last
    // occurrence wins.
    if ("currency".equals(fieldName)) {
      instance.setCurrency(jsonParser.getValueAsString((String) null));
    } else if ("language".equals(fieldName)) {
      instance.setLanguage(jsonParser.getValueAsString((String) null));
    } else if ("platform".equals(fieldName)) {
      instance.setPlatform(jsonParser.getValueAsString((String) null));
    } else if ("public_key".equals(fieldName)) {
      instance.setPublicKey(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(SessionRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string is written only when set. With only platform set, the output is just that one
    // key inside braces.
    if (object.getCurrency() != null) {
      jsonGenerator.writeStringField("currency", object.getCurrency());
    }
    if (object.getLanguage() != null) {
      jsonGenerator.writeStringField("language", object.getLanguage());
    }
    if (object.getPlatform() != null) {
      jsonGenerator.writeStringField("platform", object.getPlatform());
    }
    if (object.getPublicKey() != null) {
      jsonGenerator.writeStringField("public_key", object.getPublicKey());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
