/*
 * Maps FacebookPhotosResponse.Data to and from JSON. parseField keeps "id" as a string and turns
 * the "images" array into a list by running the Images mapper on each element; serialize writes
 * the list back the same way. The top-level response mapper calls this one for each entry of its
 * "data" array.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FacebookPhotosResponse$Data$$JsonObjectMapper extends JsonMapper<FacebookPhotosResponse.Data> {
  /**
   * Shared Images mapper, looked up once when the class loads.
   */
  private static final JsonMapper<FacebookPhotosResponse.Images> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_IMAGES__JSONOBJECTMAPPER = LoganSquare.mapperFor(FacebookPhotosResponse.Images.class);

  @Override
  public FacebookPhotosResponse.Data parse(JsonParser jsonParser) throws IOException {
    FacebookPhotosResponse.Data instance = new FacebookPhotosResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object element, such as a number inside the "data" array, becomes null here.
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
  public void parseField(FacebookPhotosResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString((String) null));
    } else if ("images".equals(fieldName)) {
      // Only an array is read as a list; "images": null or any other value sets the list to null,
      // replacing whatever it held.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FacebookPhotosResponse.Images> collection = new ArrayList<FacebookPhotosResponse.Images>();
        // An empty array [] gives an empty list, not null; non-object entries are added as null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_IMAGES__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setImages(collection);
      } else {
        instance.setImages((List<FacebookPhotosResponse.Images>) null);
      }
    }
  }

  @Override
  public void serialize(FacebookPhotosResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    // Read once so the null check and the loop use the same list.
    java.util.List<FacebookPhotosResponse.Images> lslocalimages = object.getImages();
    if (lslocalimages != null) {
      jsonGenerator.writeFieldName("images");
      jsonGenerator.writeStartArray();
      for (FacebookPhotosResponse.Images lslocalimagesElement : lslocalimages) {
        // Null entries are skipped, so a three-entry list with one null is written as a
        // two-element array.
        if (lslocalimagesElement != null) {
          COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_IMAGES__JSONOBJECTMAPPER.serialize(lslocalimagesElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
