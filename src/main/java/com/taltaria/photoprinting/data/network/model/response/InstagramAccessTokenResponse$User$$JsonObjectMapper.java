/*
 * Maps InstagramAccessTokenResponse.User to and from a flat JSON object with six string fields and
 * the boolean "is_business". parseField matches each known name and stores the value through the
 * matching setter. serialize writes the strings only when set but always writes "is_business".
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramAccessTokenResponse$User$$JsonObjectMapper extends JsonMapper<InstagramAccessTokenResponse.User> {
  @Override
  public InstagramAccessTokenResponse.User parse(JsonParser jsonParser) throws IOException {
    InstagramAccessTokenResponse.User instance = new InstagramAccessTokenResponse.User();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returns null for a non-object, so "user": null leaves the parent's user null.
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
  public void parseField(InstagramAccessTokenResponse.User instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bio".equals(fieldName)) {
      // getValueAsString turns scalars into text, so a numeric value 7 is kept as "7"; a JSON null
      // or a nested object gives null.
      instance.setBio(jsonParser.getValueAsString((String) null));
    } else if ("full_name".equals(fieldName)) {
      instance.setFullName(jsonParser.getValueAsString((String) null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString((String) null));
    } else if ("is_business".equals(fieldName)) {
      // getValueAsBoolean gives false for null or any value it cannot read as a boolean; an
      // integer counts as true only when non-zero, so 1 becomes true.
      instance.setBusiness(jsonParser.getValueAsBoolean());
    } else if ("profile_picture".equals(fieldName)) {
      instance.setProfilePicture(jsonParser.getValueAsString((String) null));
    } else if ("username".equals(fieldName)) {
      instance.setUsername(jsonParser.getValueAsString((String) null));
    } else if ("website".equals(fieldName)) {
      instance.setWebsite(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(InstagramAccessTokenResponse.User object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string field is skipped when null, so parsing and then serialising keeps absent fields
    // absent.
    if (object.getBio() != null) {
      jsonGenerator.writeStringField("bio", object.getBio());
    }
    if (object.getFullName() != null) {
      jsonGenerator.writeStringField("full_name", object.getFullName());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    // Always written because a primitive boolean has no unset state, so a User parsed without the
    // field is written back with "is_business": false.
    jsonGenerator.writeBooleanField("is_business", object.isBusiness());
    if (object.getProfilePicture() != null) {
      jsonGenerator.writeStringField("profile_picture", object.getProfilePicture());
    }
    if (object.getUsername() != null) {
      jsonGenerator.writeStringField("username", object.getUsername());
    }
    if (object.getWebsite() != null) {
      jsonGenerator.writeStringField("website", object.getWebsite());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
