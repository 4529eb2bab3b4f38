/*
 * Maps an image-size object with integer "height" and "width" and a string "url" to
 * InstagramPhotosResponse.StandardResolution and back. The Images mapper calls it for the
 * "standard_resolution" key.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramPhotosResponse$StandardResolution$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.StandardResolution> {
  @Override
  public InstagramPhotosResponse.StandardResolution parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.StandardResolution instanceStandardResolution = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.StandardResolution();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // If "standard_resolution" holds JSON null, this returns null and the Images field stays
    // unset.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instanceStandardResolution, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instanceStandardResolution;
  }

  @Override
  public void parseField(InstagramPhotosResponse.StandardResolution instanceStandardResolution, String fieldName, JsonParser jsonParser) throws IOException {
    // A JSON null or non-numeric height or width stores 0, the same as a missing key.
    if ("height".equals(fieldName)) {
      instanceStandardResolution.setHeight(jsonParser.getValueAsInt());
    } else if ("url".equals(fieldName)) {
      instanceStandardResolution.setUrl(jsonParser.getValueAsString((String) null));
    } else if ("width".equals(fieldName)) {
      instanceStandardResolution.setWidth(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.StandardResolution object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The two ints are always written and the url only when not null, so input {"url":null} writes
    // {"height":0,"width":0}.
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
