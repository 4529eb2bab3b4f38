/*
 * Maps an image-size object with integer "height" and "width" and a string "url" to
 * InstagramPhotosResponse.LowResolution and back. The Images mapper calls it for the
 * "low_resolution" key.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramPhotosResponse$LowResolution$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.LowResolution> {
  @Override
  public InstagramPhotosResponse.LowResolution parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.LowResolution instanceLowResolution = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.LowResolution();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // An array value is skipped in full by skipChildren before null is returned, keeping the
    // caller's parser on the right token.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instanceLowResolution, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instanceLowResolution;
  }

  @Override
  public void parseField(InstagramPhotosResponse.LowResolution instanceLowResolution, String fieldName, JsonParser jsonParser) throws IOException {
    if ("height".equals(fieldName)) {
      instanceLowResolution.setHeight(jsonParser.getValueAsInt());
    } else if ("url".equals(fieldName)) {
      // A numeric url value is kept as its text; JSON null stores null.
      instanceLowResolution.setUrl(jsonParser.getValueAsString((String) null));
    } else if ("width".equals(fieldName)) {
      instanceLowResolution.setWidth(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.LowResolution object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Height and width are always written, the url only when it is set. Output order is height,
    // url, width regardless of input order.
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
