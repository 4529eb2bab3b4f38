/*
 * Reads and writes SimpleResponse, a JSON object whose boolean "data" is the only field declared
 * here. parse iterates the fields through parseField. parseField sets "data" and defers every
 * other key to the BaseResponse mapper, so inherited fields fill the same instance. serialize
 * writes "data", then the parent fields inside one pair of braces.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SimpleResponse$$JsonObjectMapper extends JsonMapper<SimpleResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public SimpleResponse parse(JsonParser jsonParser) throws IOException {
    SimpleResponse instance = new SimpleResponse();
    // Only a parser with no current token is advanced. One already positioned on an object is used
    // where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything that is not an object is skipped and makes parse return null.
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
  public void parseField(SimpleResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The flag is true for JSON true, a nonzero integer or the string "true", and false
      // otherwise.
      instance.setSimpleResult(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SimpleResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always emitted, so false is written rather than omitted.
    jsonGenerator.writeBooleanField("data", object.getSimpleResult());

    // Passing false lets the parent mapper add fields to the object opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
