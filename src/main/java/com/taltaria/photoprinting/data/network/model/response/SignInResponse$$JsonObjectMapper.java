/*
 * Reads and writes SignInResponse as a JSON object whose "data" member holds a boolean. parse
 * loops over the fields and passes each one to parseField. parseField takes "data" itself and
 * forwards every other name to the BaseResponse mapper, so parent fields land on the same
 * instance. serialize writes "data", then lets the parent mapper add its fields inside the same
 * braces.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SignInResponse$$JsonObjectMapper extends JsonMapper<SignInResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public SignInResponse parse(JsonParser jsonParser) throws IOException {
    SignInResponse instance = new SignInResponse();
    // Advances a parser that has not started. A parser already on START_OBJECT is used in place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, including JSON null, is skipped and gives null.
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
  public void parseField(SignInResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a nonzero integer or the string "true".
      // Anything else, including null, gives false.
      instance.setSignInResult(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SignInResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, so a false result still comes out as "data": false.
    jsonGenerator.writeBooleanField("data", object.getSignInResult());

    // false keeps the parent mapper writing into this object rather than opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
