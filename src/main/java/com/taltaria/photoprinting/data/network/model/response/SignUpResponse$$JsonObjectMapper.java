/*
 * Converts SignUpResponse to and from a JSON object carrying a boolean "data". parse steps through
 * the fields and calls parseField for each. parseField keeps "data" for itself and sends all other
 * keys to the BaseResponse mapper with the same instance. serialize emits "data" and then the
 * parent fields, all within one object.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SignUpResponse$$JsonObjectMapper extends JsonMapper<SignUpResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public SignUpResponse parse(JsonParser jsonParser) throws IOException {
    SignUpResponse instance = new SignUpResponse();
    // Moves an unstarted parser onto its first token. A parser already on an object is left as it
    // is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null is skipped and the result is null.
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
  public void parseField(SignUpResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // JSON true, a nonzero integer and the string "true" give true. Null, absent and other
      // values give false.
      instance.setSignUpResult(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SignUpResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when false, because a primitive boolean has no unset state.
    jsonGenerator.writeBooleanField("data", object.getSignUpResult());

    // The parent mapper adds its fields without braces of its own, since the object is already
    // open.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
