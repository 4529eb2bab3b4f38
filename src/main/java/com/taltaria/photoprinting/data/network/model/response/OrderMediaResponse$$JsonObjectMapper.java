/*
 * Reads and writes a response whose data key is an array of strings, kept as the media URL list,
 * with every other key delegated to the BaseResponse mapper. parse walks the object field by
 * field, and serialize writes data before the parent's fields inside one object.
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

public final class OrderMediaResponse$$JsonObjectMapper extends JsonMapper<OrderMediaResponse> {
  /**
   * Shared lookup of the BaseResponse mapper, used for every key other than data and for writing
   * the inherited fields.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);


  @Override
  public OrderMediaResponse parse(JsonParser jsonParser) throws IOException {
    OrderMediaResponse instance = new OrderMediaResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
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
  public void parseField(OrderMediaResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an array fills the list; any other data value, null included, sets it to null, while
      // an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // With a null default, a JSON null element becomes a null entry, while numbers and
          // booleans come back as their text, e.g. 5 gives "5".
          collection1.add(jsonParser.getValueAsString((String) null));
        }
        instance.setMediaUrls(collection1);
      } else {
        instance.setMediaUrls(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(OrderMediaResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> MediaUrlsList = object.getMediaUrls();
    if (MediaUrlsList != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (String element : MediaUrlsList) {
        // Null URLs are left out, so the written array can be shorter than the list.
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false keeps the parent from writing its own braces, so its fields join this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
