package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Handles only "data" itself and delegates every other key to the BaseResponse mapper, so parent
 * fields fill the same object.
 */
public final class DeleteAddressResponse$$JsonObjectMapper extends JsonMapper<DeleteAddressResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public DeleteAddressResponse parse(JsonParser jsonParser) throws IOException {
    DeleteAddressResponse object = new DeleteAddressResponse();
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
      parseField(object, fieldName, jsonParser);
      jsonParser.b();
    }
    return object;
  }

  @Override
  public void parseField(DeleteAddressResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // An explicit JSON null keeps success null, which differs from false; any other value is
      // read as a boolean.
      object.setSuccess(jsonParser.c() == JsonToken.VALUE_NULL ? null : Boolean.valueOf(jsonParser.p()));
    } else {
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DeleteAddressResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // A null flag writes no "data" key.
    if (object.getSuccess() != null) {
      jsonGenerator.a("data", object.getSuccess().booleanValue());
    }
    // Parent fields are written into the object already opened here, so false stops the parent
    // from opening or closing another one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
