/*
 * Reads and writes an InstagramPhotosResponse.Comments, a JSON object whose only handled key is
 * "count"; the Data mapper calls it for each entry's "comments" value.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramPhotosResponse$Comments$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.Comments> {
  @Override
  public InstagramPhotosResponse.Comments parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Comments instanceComments = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Comments();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object gives null, which the Data mapper stores as the entry's comments.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instanceComments, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instanceComments;
  }

  @Override
  public void parseField(InstagramPhotosResponse.Comments instanceComments, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // getValueAsInt returns 0 for JSON null or for text that is not a number, and converts
      // numeric text such as "12" to 12.
      instanceComments.setCount(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.Comments object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when the input had no "count", so {} comes back as {"count":0}.
    jsonGenerator.writeNumberField("count", object.getCount());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
