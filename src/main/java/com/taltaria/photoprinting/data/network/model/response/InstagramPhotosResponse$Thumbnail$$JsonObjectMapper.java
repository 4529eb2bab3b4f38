/*
 * Maps an image-size object with integer "height" and "width" and a string "url" to
 * InstagramPhotosResponse.Thumbnail and back. The Images mapper calls it for the "thumbnail" key.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramPhotosResponse$Thumbnail$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.Thumbnail> {
  @Override
  public InstagramPhotosResponse.Thumbnail parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Thumbnail instanceThumbnail = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Thumbnail();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, for example a plain string, returns null instead of a
    // Thumbnail.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instanceThumbnail, fieldName, jsonParser);
      // Lets an unrecognised key holding an object or array be passed over whole, so only height,
      // url and width are taken.
      jsonParser.skipChildren();
    }
    return instanceThumbnail;
  }

  @Override
  public void parseField(InstagramPhotosResponse.Thumbnail instanceThumbnail, String fieldName, JsonParser jsonParser) throws IOException {
    if ("height".equals(fieldName)) {
      // Numeric text such as "150" is converted to 150, while null or other text gives 0.
      instanceThumbnail.setHeight(jsonParser.getValueAsInt());
    } else if ("url".equals(fieldName)) {
      instanceThumbnail.setUrl(jsonParser.getValueAsString((String) null));
    } else if ("width".equals(fieldName)) {
      instanceThumbnail.setWidth(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.Thumbnail object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Zero sizes are still written, so output always carries height and width even if the input
    // did not.
    jsonGenerator.writeNumberField("height", object.getHeight());

    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    jsonGenerator.writeNumberField("width", object.getWidth());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
