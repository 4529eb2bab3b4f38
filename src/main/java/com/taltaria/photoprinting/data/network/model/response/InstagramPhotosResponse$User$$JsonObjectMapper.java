/*
 * Maps the object under an entry's "user" key to InstagramPhotosResponse.User and back. The four
 * handled keys, full_name, id, profile_picture and username, are all strings, and any of them may
 * be missing.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramPhotosResponse$User$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.User> {
  @Override
  public InstagramPhotosResponse.User parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.User instanceUser = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.User();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A "user" value of JSON null gives null here, and the entry's user stays unset.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instanceUser, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instanceUser;
  }

  @Override
  public void parseField(InstagramPhotosResponse.User instanceUser, String fieldName, JsonParser jsonParser) throws IOException {
    if ("full_name".equals(fieldName)) {
      instanceUser.setFullName(jsonParser.getValueAsString((String) null));
    } else if ("id".equals(fieldName)) {
      // id is kept as a string; a numeric id such as 17 is stored as "17" by getValueAsString.
      instanceUser.setId(jsonParser.getValueAsString((String) null));
    } else if ("profile_picture".equals(fieldName)) {
      instanceUser.setProfilePicture(jsonParser.getValueAsString((String) null));
    } else if ("username".equals(fieldName)) {
      instanceUser.setUsername(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.User object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Keys are written in alphabetical order as coded, each only when its value is not null, so an
    // empty User writes {}.
    if (object.getFullName() != null) {
      jsonGenerator.writeStringField("full_name", object.getFullName());
    }

    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }

    if (object.getProfilePicture() != null) {
      jsonGenerator.writeStringField("profile_picture", object.getProfilePicture());
    }

    if (object.getUsername() != null) {
      jsonGenerator.writeStringField("username", object.getUsername());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
