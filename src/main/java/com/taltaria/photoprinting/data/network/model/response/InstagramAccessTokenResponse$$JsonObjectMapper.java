/*
 * Converts between JSON and InstagramAccessTokenResponse. parse walks the object, and parseField
 * keeps "access_token" as a string and hands the "user" object to the User mapper. serialize
 * writes both back, omitting either when null, and fields other than these two are skipped on
 * read.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramAccessTokenResponse$$JsonObjectMapper extends JsonMapper<InstagramAccessTokenResponse> {
  /**
   * Shared User mapper, looked up once when the class loads.
   */
  private static final JsonMapper<InstagramAccessTokenResponse.User> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMACCESSTOKENRESPONSE_USER__JSONOBJECTMAPPER = LoganSquare.mapperFor(InstagramAccessTokenResponse.User.class);

  @Override
  public InstagramAccessTokenResponse parse(JsonParser jsonParser) throws IOException {
    InstagramAccessTokenResponse instance = new InstagramAccessTokenResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object body, such as a JSON array or null, gives null, so callers must check the
      // result before reading the token.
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
  public void parseField(InstagramAccessTokenResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("access_token".equals(fieldName)) {
      // A missing field leaves the token null, and a JSON null also stores null.
      instance.setAccessToken(jsonParser.getValueAsString((String) null));
    } else if ("user".equals(fieldName)) {
      // The parser sits on the user object's START_OBJECT; the User mapper consumes it through
      // END_OBJECT, so the skipChildren after parseField does nothing.
      instance.setUser(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMACCESSTOKENRESPONSE_USER__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(InstagramAccessTokenResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAccessToken() != null) {
      jsonGenerator.writeStringField("access_token", object.getAccessToken());
    }
    if (object.getUser() != null) {
      // Written as a name followed by a complete nested object, hence true for writeStartAndEnd.
      jsonGenerator.writeFieldName("user");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMACCESSTOKENRESPONSE_USER__JSONOBJECTMAPPER.serialize(object.getUser(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
