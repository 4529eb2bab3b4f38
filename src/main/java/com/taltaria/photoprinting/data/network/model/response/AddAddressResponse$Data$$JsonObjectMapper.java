/*
 * Maps the inner object of an add-address reply, which carries only address_id as a long; any
 * other key is ignored.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddAddressResponse$Data$$JsonObjectMapper extends JsonMapper<AddAddressResponse.Data> {

  @Override
  public AddAddressResponse.Data parse(JsonParser jsonParser) throws IOException {
    AddAddressResponse.Data instance = new AddAddressResponse.Data();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddAddressResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address_id".equals(fieldName)) {
      // getValueAsLong gives 0 when the value is missing, null or not numeric, so no id and an id
      // of 0 look the same; a numeric string such as "42" becomes 42.
      instance.setAddressId(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(AddAddressResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Written even when unset, so an instance that was never filled comes out as address_id 0.
    jsonGenerator.writeNumberField("address_id", object.getAddressId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
