package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps DeleteAddressRequest to JSON and back.
 */
public final class DeleteAddressRequest$$JsonObjectMapper extends JsonMapper<DeleteAddressRequest> {

  @Override
  public DeleteAddressRequest parse(JsonParser jsonParser) throws IOException {
    DeleteAddressRequest instance = new DeleteAddressRequest();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that is not an object returns null.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Reads keys until the object closes, skipping past each value after it is read.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(DeleteAddressRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The id is read as a long. Other keys are ignored.
    if ("address_id".equals(fieldName)) {
      instance.setAddressId(jsonParser.n());
    }
  }

  @Override
  public void serialize(DeleteAddressRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Always written, because the id is a primitive, so an unset id goes out as 0.
    jsonGenerator.a("address_id", object.getAddressId());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
