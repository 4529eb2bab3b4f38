/*
 * Maps DeleteAddressRequest to and from a JSON object with the single key address_id. parse reads
 * the id through parseField and ignores other keys. serialize always writes address_id, because a
 * long cannot be null.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DeleteAddressRequest$$JsonObjectMapper extends JsonMapper<DeleteAddressRequest> {

  @Override
  public DeleteAddressRequest parse(JsonParser jsonParser) throws IOException {
    DeleteAddressRequest instance = new DeleteAddressRequest();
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
  public void parseField(DeleteAddressRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address_id".equals(fieldName)) {
      // getValueAsLong gives 0 for null or unreadable values and parses numeric strings, so "42"
      // becomes 42.
      instance.setAddressId(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(DeleteAddressRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // An id that was never set goes out as 0.
    jsonGenerator.writeNumberField("address_id", object.getAddressId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
