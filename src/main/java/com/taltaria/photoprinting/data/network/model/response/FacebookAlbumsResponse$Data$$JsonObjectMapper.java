/*
 * Reads and writes one album entry, an object with id, name and count, through the Jackson
 * streaming API used by LoganSquare. parse checks for an opening brace, then walks each field and
 * hands its value token to parseField, skipping whatever that call left unread. serialize writes
 * the same three keys back, leaving out null strings.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FacebookAlbumsResponse$Data$$JsonObjectMapper extends JsonMapper<FacebookAlbumsResponse.Data> {
  @Override
  public FacebookAlbumsResponse.Data parse(JsonParser jsonParser) throws IOException {
    FacebookAlbumsResponse.Data instance = new FacebookAlbumsResponse.Data();
    // A parser that has not started yet has no current token, so the first one is pulled in before
    // the check for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as null or an array, is skipped whole and yields null
    // rather than an empty Data.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key holding an object or array, skipChildren steps over it, so the next
      // token read is the following field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FacebookAlbumsResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // getValueAsInt gives 0 for a null or non-numeric value, so a missing count and a zero count
      // look the same.
      instance.setCount(jsonParser.getValueAsInt());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(FacebookAlbumsResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // count is a primitive and is written every time; id and name are only written when not null.
    jsonGenerator.writeNumberField("count", object.getCount());
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
