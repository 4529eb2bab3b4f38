/*
 * Reads and writes a DeleteAddressResponse. The "data" member is handled here as a nullable
 * boolean, and every other member, in both directions, is passed to the BaseResponse mapper.
 * serialize writes "data" first, then lets the parent mapper add its fields inside the same
 * object.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DeleteAddressResponse$$JsonObjectMapper extends JsonMapper<DeleteAddressResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public DeleteAddressResponse parse(JsonParser jsonParser) throws IOException {
    DeleteAddressResponse object = new DeleteAddressResponse();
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
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(DeleteAddressResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A JSON null keeps success null, distinct from false. Otherwise getValueAsBoolean gives
      // true for true, a nonzero integer or the text "true", and false for anything else, such as
      // "yes".
      object.setSuccess(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Boolean.valueOf(jsonParser.getValueAsBoolean()));
    } else {
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DeleteAddressResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getSuccess() != null) {
      jsonGenerator.writeBooleanField("data", object.getSuccess().booleanValue());
    }
    // Passing false tells the parent mapper not to write its own braces, since this method already
    // opened the object and closes it below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
