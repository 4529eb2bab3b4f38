package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps the address id payload; a missing address_id leaves the id at 0.
 */
public final class AddAddressResponse$Data$$JsonObjectMapper extends JsonMapper<AddAddressResponse.Data> {

  @Override
  public AddAddressResponse.Data parse(JsonParser jsonParser) throws IOException {
    AddAddressResponse.Data instance = new AddAddressResponse.Data();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AddAddressResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address_id".equals(fieldName)) {
      // Read as a long to match the long field.
      instance.setAddressId(jsonParser.n());
    }
  }

  @Override
  public void serialize(AddAddressResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Always written, even when 0, since a primitive has no absent state.
    jsonGenerator.a("address_id", object.getAddressId());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
