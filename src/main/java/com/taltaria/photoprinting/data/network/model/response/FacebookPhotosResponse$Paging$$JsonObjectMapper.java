/*
 * Maps FacebookPhotosResponse.Paging to and from JSON: "cursors" is a nested object handed to the
 * Cursors mapper, and "next" is kept as a string. The top-level response mapper calls parse when
 * it meets a "paging" field and serialize when its paging is set.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FacebookPhotosResponse$Paging$$JsonObjectMapper extends JsonMapper<FacebookPhotosResponse.Paging> {
  /**
   * Shared Cursors mapper, looked up once when the class loads.
   */
  private static final JsonMapper<FacebookPhotosResponse.Cursors> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_CURSORS__JSONOBJECTMAPPER = LoganSquare.mapperFor(FacebookPhotosResponse.Cursors.class);

  @Override
  public FacebookPhotosResponse.Paging parse(JsonParser jsonParser) throws IOException {
    FacebookPhotosResponse.Paging instance = new FacebookPhotosResponse.Paging();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // So "paging": null in the parent arrives here on VALUE_NULL, and the parent stores null.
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
  public void parseField(FacebookPhotosResponse.Paging instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cursors".equals(fieldName)) {
      // Cursors' parse starts on the current START_OBJECT and returns on its END_OBJECT, so the
      // loop in parse resumes at the next field; a non-object value yields null cursors.
      instance.setCursors(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_CURSORS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("next".equals(fieldName)) {
      instance.setNext(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(FacebookPhotosResponse.Paging object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCursors() != null) {
      // The field name is written here and the nested mapper opens and closes the object itself,
      // so it is passed true.
      jsonGenerator.writeFieldName("cursors");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_CURSORS__JSONOBJECTMAPPER.serialize(object.getCursors(), jsonGenerator, true);
    }
    if (object.getNext() != null) {
      jsonGenerator.writeStringField("next", object.getNext());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
