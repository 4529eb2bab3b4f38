/*
 * Maps the object under the response's "meta" key to InstagramPhotosResponse.Meta and back,
 * handling the single integer key "code". Keys it does not know are passed over by the skip after
 * each field.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramPhotosResponse$Meta$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse.Meta> {
  @Override
  public InstagramPhotosResponse.Meta parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Meta instanceMeta = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse.Meta();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // A Meta parsed from an empty object {} leaves this loop at once and is returned with code 0.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instanceMeta, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instanceMeta;
  }

  @Override
  public void parseField(InstagramPhotosResponse.Meta instanceMeta, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // Numeric text converts, so "200" and 200 both store 200; JSON null stores 0.
      instanceMeta.setCode(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse.Meta object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always present in output, as 0 when the input lacked it.
    jsonGenerator.writeNumberField("code", object.getCode());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
