/*
 * Maps one element of the response's "data" array to InstagramPhotosResponse.Data and back.
 * parseField routes each key: string keys go through getValueAsString, "user_has_liked" through
 * getValueAsBoolean, "tags" and "users_in_photo" are read as string arrays, and "comments",
 * "images", "likes" and "user" go to their own mappers. serialize writes the keys in alphabetical
 * order and omits nulls, except that "user_has_liked" is always written.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramPhotosResponse$Data$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.Data> {
  /**
   * Looked up once when the class is initialised; these four mappers handle every nested object of
   * an entry.
   */
  private static final JsonMapper<InstagramPhotosResponse.User> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_USER__JSONOBJECTMAPPER = LoganSquare.mapperFor(InstagramPhotosResponse.User.class);
  private static final JsonMapper<InstagramPhotosResponse.Images> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_IMAGES__JSONOBJECTMAPPER = LoganSquare.mapperFor(InstagramPhotosResponse.Images.class);
  private static final JsonMapper<InstagramPhotosResponse.Comments> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_COMMENTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(InstagramPhotosResponse.Comments.class);
  private static final JsonMapper<InstagramPhotosResponse.Likes> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_LIKES__JSONOBJECTMAPPER = LoganSquare.mapperFor(InstagramPhotosResponse.Likes.class);

  @Override
  public InstagramPhotosResponse.Data parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Data instanceData = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null element of the "data" array lands here and returns null, which the response mapper
    // adds to its list unchanged.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instanceData, fieldName, jsonParser);
      // After a nested mapper or a string array has been read the parser is on an end token, so
      // this skip only acts on unknown keys.
      jsonParser.skipChildren();
    }
    return instanceData;
  }

  @Override
  public void parseField(InstagramPhotosResponse.Data instanceData, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comments".equals(fieldName)) {
      instanceData.setComments(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_COMMENTS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("created_time".equals(fieldName)) {
      // Stored as the text given, not converted; a number such as 123 is stored as "123".
      instanceData.setCreatedTime(jsonParser.getValueAsString((String) null));
    } else if ("filter".equals(fieldName)) {
      instanceData.setFilter(jsonParser.getValueAsString((String) null));
    } else if ("id".equals(fieldName)) {
      instanceData.setId(jsonParser.getValueAsString((String) null));
    } else if ("images".equals(fieldName)) {
      instanceData.setImages(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_IMAGES__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("likes".equals(fieldName)) {
      instanceData.setLikes(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_LIKES__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("link".equals(fieldName)) {
      instanceData.setLink(jsonParser.getValueAsString((String) null));
    } else if ("tags".equals(fieldName)) {
      // Each element is read as a string, and a JSON null element adds a null entry that serialize
      // later drops. A value that is not an array, JSON null included, clears tags.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection1 = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1;
          item1 = jsonParser.getValueAsString((String) null);
          collection1.add(item1);
        }
        instanceData.setTags(collection1);
      } else {
        instanceData.setTags(null);
      }
    } else if ("type".equals(fieldName)) {
      instanceData.setType(jsonParser.getValueAsString((String) null));
    } else if ("user".equals(fieldName)) {
      instanceData.setUser(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_USER__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("user_has_liked".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a non-zero integer or the text "true", and
      // false for anything else, including JSON null.
      instanceData.setUserHasLiked(jsonParser.getValueAsBoolean());
    } else if ("users_in_photo".equals(fieldName)) {
      // Read the same way as tags: strings are kept, null elements become null entries, and any
      // non-array value stores null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection2 = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item2;
          item2 = jsonParser.getValueAsString((String) null);
          collection2.add(item2);
        }
        instanceData.setUsersInPhoto(collection2);
      } else {
        instanceData.setUsersInPhoto(null);
      }
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A nested object is written by emitting the key first and then letting the nested mapper
    // write the braced object.
    if (object.getComments() != null) {
      jsonGenerator.writeFieldName("comments");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_COMMENTS__JSONOBJECTMAPPER.serialize(object.getComments(), jsonGenerator, true);
    }

    if (object.getCreatedTime() != null) {
      jsonGenerator.writeStringField("created_time", object.getCreatedTime());
    }

    if (object.getFilter() != null) {
      jsonGenerator.writeStringField("filter", object.getFilter());
    }

    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }

    if (object.getImages() != null) {
      jsonGenerator.writeFieldName("images");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_IMAGES__JSONOBJECTMAPPER.serialize(object.getImages(), jsonGenerator, true);
    }

    if (object.getLikes() != null) {
      jsonGenerator.writeFieldName("likes");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_LIKES__JSONOBJECTMAPPER.serialize(object.getLikes(), jsonGenerator, true);
    }

    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }

    java.util.List<String> lsitTags1 = object.getTags();
    if (lsitTags1 != null) {
      jsonGenerator.writeFieldName("tags");
      jsonGenerator.writeStartArray();

      // Null tags are skipped, so ["a", null] round-trips to ["a"].
      for (String lsitTagsElement1 : lsitTags1) {
        if (lsitTagsElement1 != null) {
          jsonGenerator.writeString(lsitTagsElement1);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }

    if (object.getUser() != null) {
      jsonGenerator.writeFieldName("user");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_USER__JSONOBJECTMAPPER.serialize(object.getUser(), jsonGenerator, true);
    }

    // Written unconditionally because the field is a primitive boolean; an entry parsed without it
    // writes false.
    jsonGenerator.writeBooleanField("user_has_liked", object.getUserHasLiked());

    java.util.List<String> lsitUsersInPhoto1 = object.getUsersInPhoto();
    if (lsitUsersInPhoto1 != null) {
      jsonGenerator.writeFieldName("users_in_photo");
      jsonGenerator.writeStartArray();

      for (String lsitUsersInPhotoElement1 : lsitUsersInPhoto1) {
        if (lsitUsersInPhotoElement1 != null) {
          jsonGenerator.writeString(lsitUsersInPhotoElement1);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
