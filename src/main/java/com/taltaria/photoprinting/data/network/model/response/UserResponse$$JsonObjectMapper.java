/*
 * Reads and writes UserResponse as JSON over Jackson's streaming JsonParser and JsonGenerator,
 * following LoganSquare's JsonMapper contract. parse walks the fields of one JSON object and hands
 * each field to parseField. parseField sets the six keys it knows and passes any other key to the
 * BaseResponse mapper. serialize writes the same keys and then lets that mapper add the inherited
 * ones inside the same object. The "data" key holds another UserResponse, so both directions
 * recurse through a mapper for this same type.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserResponse$$JsonObjectMapper extends JsonMapper<UserResponse> {
  /**
   * Handles the BaseResponse part: unknown keys while parsing, and the inherited fields while
   * serializing.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<UserResponse> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_USERRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserResponse.class);

  @Override
  public UserResponse parse(JsonParser jsonParser) throws IOException {
    UserResponse instance = new UserResponse();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, yields null; skipChildren
    // steps over an array's contents so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name: read it, move to its value, parse it, then skipChildren
    // passes over any object or array value that parseField left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.setData(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_USERRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString((String) null));
    }
    else if ("id".equals(fieldName)) {
      // Jackson returns 0 here when the value cannot be turned into a number, for example JSON
      // null.
      instance.setId(jsonParser.getValueAsLong());
    }
    else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    }
    else if ("phone".equals(fieldName)) {
      instance.setPhone(jsonParser.getValueAsString((String) null));
    }
    else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.getValueAsString((String) null));
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null references are left out entirely, while id is a primitive and is always written, as 0
    // when never set.
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_USERRESPONSE__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPhone() != null) {
      jsonGenerator.writeStringField("phone", object.getPhone());
    }
    if (object.getSurname() != null) {
      jsonGenerator.writeStringField("surname", object.getSurname());
    }
    // Passing false makes the parent fields land inside this object rather than opening a second
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
