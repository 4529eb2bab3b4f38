/*
 * Maps FacebookPhotosResponse.Images to and from a JSON object with the numeric fields "height"
 * and "width" and the string "source". Unlike the string-only mappers, serialize always writes
 * both numbers, so an Images read without any size becomes {"height":0,"width":0} plus source if
 * set.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FacebookPhotosResponse$Images$$JsonObjectMapper extends JsonMapper<FacebookPhotosResponse.Images> {
  @Override
  public FacebookPhotosResponse.Images parse(JsonParser jsonParser) throws IOException {
    FacebookPhotosResponse.Images instance = new FacebookPhotosResponse.Images();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(FacebookPhotosResponse.Images instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("height".equals(fieldName)) {
      // getValueAsInt returns 0 when the value is null or cannot be read as a number; a numeric
      // string such as "480" becomes 480.
      instance.setHeight(jsonParser.getValueAsInt());
    } else if ("source".equals(fieldName)) {
      instance.setSource(jsonParser.getValueAsString((String) null));
    } else if ("width".equals(fieldName)) {
      instance.setWidth(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(FacebookPhotosResponse.Images object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when zero, since an int field cannot be absent.
    jsonGenerator.writeNumberField("height", object.getHeight());
    // Only source is omitted when null.
    if (object.getSource() != null) {
      jsonGenerator.writeStringField("source", object.getSource());
    }
    jsonGenerator.writeNumberField("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
