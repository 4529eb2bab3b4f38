/*
 * Maps a session reply between JSON and SessionResponse. parseField reads access_token as a
 * string, parses data as another SessionResponse through a mapper for this same type, and passes
 * other keys to the BaseResponse mapper. serialize writes the token, then the nested object, then
 * the inherited fields.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SessionResponse$$JsonObjectMapper extends JsonMapper<SessionResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * Used for the nested data value, so parsing and writing recurse once per level:
   * {"data":{"data":{}}} gives three instances.
   */
  private static final JsonMapper<SessionResponse> sessionResponseMapper = LoganSquare.mapperFor(SessionResponse.class);

  @Override
  public SessionResponse parse(JsonParser jsonParser) throws IOException {
    SessionResponse instance = new SessionResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Anything but an object yields null, so a data value of JSON null leaves the nested reply
      // null.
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
  public void parseField(SessionResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("access_token".equals(fieldName)) {
      instance.setAccessToken(jsonParser.getValueAsString((String) null));
    } else if ("data".equals(fieldName)) {
      instance.setData(sessionResponseMapper.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SessionResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The token and the nested reply are written only when non-null.
    if (object.getAccessToken() != null) {
      jsonGenerator.writeStringField("access_token", object.getAccessToken());
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      // true lets the nested call open and close its own braces after the field name.
      sessionResponseMapper.serialize(object.getData(), jsonGenerator, true);
    }
    // Inherited fields come last, inside this object's braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
