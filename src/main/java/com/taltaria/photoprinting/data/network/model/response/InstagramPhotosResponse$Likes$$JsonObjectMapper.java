/*
 * Maps the JSON object under each entry's "likes" key to an InstagramPhotosResponse.Likes and
 * back. Only "count" is read or written; other keys are passed over by the skip in parse's loop.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramPhotosResponse$Likes$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.Likes> {
  @Override
  public InstagramPhotosResponse.Likes parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Likes instanceLikes = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Likes();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null here returns null, so the entry's likes stays null and its "likes" key is
    // omitted when written.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instanceLikes, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instanceLikes;
  }

  @Override
  public void parseField(InstagramPhotosResponse.Likes instanceLikes, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // A missing key leaves count at its default 0; a null or non-numeric value also becomes 0
      // through getValueAsInt.
      instanceLikes.setCount(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.Likes object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The int is always written, so an absent count and a zero count look the same in output.
    jsonGenerator.writeNumberField("count", object.getCount());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
