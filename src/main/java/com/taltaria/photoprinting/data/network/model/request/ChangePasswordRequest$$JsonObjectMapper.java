/*
 * Maps ChangePasswordRequest to and from a JSON object with the keys old_password, new_password
 * and re_password. parse puts the parser on an object, hands each key to parseField and skips
 * whatever value that leaves unread. serialize writes each password only when it is non-null, so a
 * request with all three null becomes {} when braces are written.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChangePasswordRequest$$JsonObjectMapper extends JsonMapper<ChangePasswordRequest> {

  @Override
  public ChangePasswordRequest parse(JsonParser jsonParser) throws IOException {
    ChangePasswordRequest instance = new ChangePasswordRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped, and null is returned instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any nested object or array under a key, so a malformed or unknown nested value
      // does not break the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChangePasswordRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than these three are ignored. A JSON null, object or array sets the matching
    // field to null.
    if ("new_password".equals(fieldName)) {
      instance.setNewPassword(jsonParser.getValueAsString((String) null));
    } else if ("old_password".equals(fieldName)) {
      instance.setOldPassword(jsonParser.getValueAsString((String) null));
    } else if ("re_password".equals(fieldName)) {
      instance.setRePassword(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ChangePasswordRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd lets a caller embed these three fields in an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getNewPassword() != null) {
      jsonGenerator.writeStringField("new_password", object.getNewPassword());
    }
    if (object.getOldPassword() != null) {
      jsonGenerator.writeStringField("old_password", object.getOldPassword());
    }
    if (object.getRePassword() != null) {
      jsonGenerator.writeStringField("re_password", object.getRePassword());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
