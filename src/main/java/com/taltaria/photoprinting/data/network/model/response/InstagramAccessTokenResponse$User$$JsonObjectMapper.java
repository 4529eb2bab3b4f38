package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for the user block. Keys not listed in parseField are ignored.
 */
public final class InstagramAccessTokenResponse$User$$JsonObjectMapper extends JsonMapper<InstagramAccessTokenResponse.User> {
  @Override
  public InstagramAccessTokenResponse.User parse(JsonParser jsonParser) throws IOException {
    InstagramAccessTokenResponse.User instance = new InstagramAccessTokenResponse.User();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any value that does not match START_OBJECT yields null, leaving the response's user null.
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
  public void parseField(InstagramAccessTokenResponse.User instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bio".equals(fieldName)) {
      instance.setBio(jsonParser.a((String) null));
    } else if ("full_name".equals(fieldName)) {
      instance.setFullName(jsonParser.a((String) null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.a((String) null));
    } else if ("is_business".equals(fieldName)) {
      // Only this key feeds the primitive boolean. When it is absent, the value stays false.
      instance.setBusiness(jsonParser.p());
    } else if ("profile_picture".equals(fieldName)) {
      instance.setProfilePicture(jsonParser.a((String) null));
    } else if ("username".equals(fieldName)) {
      instance.setUsername(jsonParser.a((String) null));
    } else if ("website".equals(fieldName)) {
      instance.setWebsite(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(InstagramAccessTokenResponse.User object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getBio() != null) {
      jsonGenerator.a("bio", object.getBio());
    }
    if (object.getFullName() != null) {
      jsonGenerator.a("full_name", object.getFullName());
    }
    if (object.getId() != null) {
      jsonGenerator.a("id", object.getId());
    }
    jsonGenerator.a("is_business", object.isBusiness());
    if (object.getProfilePicture() != null) {
      jsonGenerator.a("profile_picture", object.getProfilePicture());
    }
    if (object.getUsername() != null) {
      jsonGenerator.a("username", object.getUsername());
    }
    if (object.getWebsite() != null) {
      jsonGenerator.a("website", object.getWebsite());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
