/*
 * Reads and writes a page of albums as JSON: a data array of album entries plus a paging object.
 * Each album entry and the paging block go to their own LoganSquare mappers, looked up once when
 * the class loads. This mapper only walks the outer object and the array around them.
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

public final class FacebookAlbumsResponse$$JsonObjectMapper extends JsonMapper<FacebookAlbumsResponse> {
  private static final JsonMapper<FacebookAlbumsResponse.Data> DATA_MAPPER = LoganSquare.mapperFor(FacebookAlbumsResponse.Data.class);
  /**
   * Paging is parsed with the type nested in FacebookPhotosResponse, so both responses share one
   * paging shape.
   */
  private static final JsonMapper<FacebookPhotosResponse.Paging> PAGING_MAPPER = LoganSquare.mapperFor(FacebookPhotosResponse.Paging.class);

  @Override
  public FacebookAlbumsResponse parse(JsonParser jsonParser) throws IOException {
    FacebookAlbumsResponse instance = new FacebookAlbumsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and yields null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value an unknown key left unread, so the loop resumes at the next field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FacebookAlbumsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A non-array data value sets the list to null, while an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FacebookAlbumsResponse.Data> collection1 = new ArrayList<FacebookAlbumsResponse.Data>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(DATA_MAPPER.parse(jsonParser));
        }
        instance.setData(collection1);
      } else {
        instance.setData(null);
      }
    } else if ("paging".equals(fieldName)) {
      instance.setPaging(PAGING_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(FacebookAlbumsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<FacebookAlbumsResponse.Data> lslist = object.getData();
    if (lslist != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (FacebookAlbumsResponse.Data element : lslist) {
        // Null album entries are skipped on output, and a null list or paging object omits its key
        // entirely.
        if (element != null) {
          DATA_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getPaging() != null) {
      jsonGenerator.writeFieldName("paging");
      PAGING_MAPPER.serialize(object.getPaging(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
