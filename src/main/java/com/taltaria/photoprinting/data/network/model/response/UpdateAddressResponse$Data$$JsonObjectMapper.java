/*
 * Reads and writes the nested object that carries address_id. It has no parent mapper: parseField
 * sets addressId for that key and does nothing for any other key, whose value parse then skips.
 * serialize always writes address_id, as 0 when it was never set.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateAddressResponse$Data$$JsonObjectMapper extends JsonMapper<UpdateAddressResponse.Data> {
  @Override
  public UpdateAddressResponse.Data parse(JsonParser jsonParser) throws IOException {
    UpdateAddressResponse.Data instance = new UpdateAddressResponse.Data();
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
      // Skips any array or object value that parseField ignored, which keeps the loop aligned on
      // field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UpdateAddressResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address_id".equals(fieldName)) {
      // A string of digits such as "42" is converted to 42. Null or non-numeric input gives 0.
      instance.setAddressId(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(UpdateAddressResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("address_id", object.getAddressId());

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
