/*
 * Converts between a JSON object and an InstagramPhotosResponse, using Jackson's streaming parser
 * and generator under LoganSquare's JsonMapper contract. parse walks the object's keys and hands
 * each value to parseField, which fills the response through its setters. The "data" array is read
 * element by element by the Data mapper, and "meta" and "pagination" are passed to their own
 * mappers. serialize reads the getters back and writes data, meta and pagination in that order,
 * leaving out any that are null.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InstagramPhotosResponse$$JsonObjectMapper extends JsonMapper<InstagramPhotosResponse> {
  /**
   * Resolved once when this class is initialised and shared by every parse and serialize call on
   * the "data" array.
   */
  private static final JsonMapper<InstagramPhotosResponse.Data> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(InstagramPhotosResponse.Data.class);
  private static final JsonMapper<InstagramPhotosResponse.Meta> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_META__JSONOBJECTMAPPER = LoganSquare.mapperFor(InstagramPhotosResponse.Meta.class);
  private static final JsonMapper<InstagramPhotosResponse.Pagination> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_PAGINATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(InstagramPhotosResponse.Pagination.class);

  /**
   * A value that is not an object yields null, not an empty response. For JSON null the skip does
   * nothing; for an array it moves past the whole array, so the caller's parser stays in step.
   */
  @Override
  public InstagramPhotosResponse parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse instanceInstagramPhotosResponse = new com.taltaria.photoprinting.data.network.model.response.InstagramPhotosResponse();
    // Only a parser that has not yet been advanced is moved; nested calls arrive already sitting
    // on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass moves the parser twice, first onto the key name and then onto its value, before
    // parseField looks at it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instanceInstagramPhotosResponse, fieldName, jsonParser);
      // Skips the whole value of an unknown key when that value is an object or array. After a
      // handled nested value the parser is already on its end token, so this does nothing.
      jsonParser.skipChildren();
    }
    return instanceInstagramPhotosResponse;
  }

  @Override
  public void parseField(InstagramPhotosResponse instanceInstagramPhotosResponse, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A non-array value, JSON null included, clears data. A null element makes the Data mapper
      // return null, so the list may hold null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<InstagramPhotosResponse.Data> collection1 = new java.util.ArrayList<InstagramPhotosResponse.Data>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          InstagramPhotosResponse.Data item1;
          item1 = COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instanceInstagramPhotosResponse.setData(collection1);
      } else {
        instanceInstagramPhotosResponse.setData(null);
      }
    } else if ("meta".equals(fieldName)) {
      instanceInstagramPhotosResponse.setMeta(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_META__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("pagination".equals(fieldName)) {
      instanceInstagramPhotosResponse.setPagination(COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_PAGINATION__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(InstagramPhotosResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false only the keys are written, into an object the caller has already opened; nested
    // values here are always written with their own braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<InstagramPhotosResponse.Data> lsitData1 = object.getData();
    if (lsitData1 != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      for (InstagramPhotosResponse.Data lsitDataElement1 : lsitData1) {
        // Null elements are dropped, so a list parsed from [{...}, null] is written back with one
        // element.
        if (lsitDataElement1 != null) {
          COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_DATA__JSONOBJECTMAPPER.serialize(lsitDataElement1, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getMeta() != null) {
      jsonGenerator.writeFieldName("meta");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_META__JSONOBJECTMAPPER.serialize(object.getMeta(), jsonGenerator, true);
    }

    if (object.getPagination() != null) {
      jsonGenerator.writeFieldName("pagination");
      COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_INSTAGRAMPHOTOSRESPONSE_PAGINATION__JSONOBJECTMAPPER.serialize(object.getPagination(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
