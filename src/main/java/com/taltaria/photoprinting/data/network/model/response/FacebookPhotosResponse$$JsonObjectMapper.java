/*
 * Converts between JSON and FacebookPhotosResponse. parse walks the top-level object and hands
 * each field value to parseField, which builds the "data" list through the Data mapper and the
 * "paging" object through the Paging mapper. serialize writes both fields back, delegating nested
 * objects to the same mappers. All the mappers share one parser, so each must leave it on the last
 * token of the value it read.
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

public final class FacebookPhotosResponse$$JsonObjectMapper extends JsonMapper<FacebookPhotosResponse> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call.
   */
  private static final JsonMapper<FacebookPhotosResponse.Data> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(FacebookPhotosResponse.Data.class);
  private static final JsonMapper<FacebookPhotosResponse.Paging> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_PAGING__JSONOBJECTMAPPER = LoganSquare.mapperFor(FacebookPhotosResponse.Paging.class);

  @Override
  public FacebookPhotosResponse parse(JsonParser jsonParser) throws IOException {
    FacebookPhotosResponse instance = new FacebookPhotosResponse();
    // A fresh parser has no current token yet, so it is advanced here; a parser passed in by an
    // enclosing mapper already sits on the value and is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null, yields null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This does nothing after a nested mapper has ended on its END_OBJECT. For an unknown field
      // holding an object or array, it skips the whole value so the loop next reads a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FacebookPhotosResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FacebookPhotosResponse.Data> collection = new ArrayList<FacebookPhotosResponse.Data>();
        // An element that is not an object parses to null and is still added, so [{"id":"1"}, 5]
        // gives two entries, the second null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setData(collection);
      } else {
        instance.setData((List<FacebookPhotosResponse.Data>) null);
      }
    } else if ("paging".equals(fieldName)) {
      instance.setPaging(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_PAGING__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(FacebookPhotosResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<FacebookPhotosResponse.Data> lslocaldata = object.getData();
    if (lslocaldata != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (FacebookPhotosResponse.Data lslocaldataElement : lslocaldata) {
        // Null entries are dropped, so that two-entry list is written back as a one-element array.
        if (lslocaldataElement != null) {
          COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_DATA__JSONOBJECTMAPPER.serialize(lslocaldataElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getPaging() != null) {
      jsonGenerator.writeFieldName("paging");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_FACEBOOKPHOTOSRESPONSE_PAGING__JSONOBJECTMAPPER.serialize(object.getPaging(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
