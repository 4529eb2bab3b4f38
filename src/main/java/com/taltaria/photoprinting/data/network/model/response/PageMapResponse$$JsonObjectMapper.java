/*
 * Reads and writes a response whose data key is an object mapping group names to arrays of pages,
 * each page handled by the PageResponse mapper, with other keys passed to the BaseResponse mapper.
 * parseField builds the map key by key, and serialize writes it back with the same nesting before
 * the parent's fields.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PageMapResponse$$JsonObjectMapper extends JsonMapper<PageMapResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  /**
   * Shared mapper for the individual pages inside each group.
   */
  private static final JsonMapper<PageResponse> PAGE_RESPONSE_MAPPER = LoganSquare.mapperFor(PageResponse.class);

  @Override
  public PageMapResponse parse(JsonParser jsonParser) throws IOException {
    PageMapResponse instance = new PageMapResponse();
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
  public void parseField(PageMapResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an object under data builds a map; anything else, null included, sets the groups to
      // null, and an empty object gives an empty map.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, List<PageResponse>> mapValue = new HashMap<String, List<PageResponse>>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // Inside the data object the current token is the field name, so getText gives the group
          // name; a repeated group name overwrites the earlier list in the HashMap.
          String mapKey = jsonParser.getText();
          jsonParser.nextToken();
          // A group whose value is a JSON null is kept as a key mapped to null, e.g. {"help":
          // null} gives help -> null, which serialize writes back as null.
          if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            ArrayList<PageResponse> collection1 = new ArrayList<PageResponse>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              // Each page is parsed by its own mapper, which returns null for a null element, so
              // such entries stay as nulls in the list.
              collection1.add(PAGE_RESPONSE_MAPPER.parse(jsonParser));
            }
            mapValue.put(mapKey, collection1);
          } else {
            mapValue.put(mapKey, null);
          }
        }
        instance.setPageGroups(mapValue);
      } else {
        instance.setPageGroups(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PageMapResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Map<String, List<PageResponse>> pageGroups = object.getPageGroups();
    if (pageGroups != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartObject();
      // HashMap keeps no fixed order, so groups can be written in a different order from the one
      // they were read in.
      for (Map.Entry<String, List<PageResponse>> entry : pageGroups.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey());
        if (entry.getValue() != null) {
          jsonGenerator.writeStartArray();
          for (PageResponse element : entry.getValue()) {
            // Null pages are dropped, while a null group list is written as an explicit JSON null.
            if (element != null) {
              PAGE_RESPONSE_MAPPER.serialize(element, jsonGenerator, true);
            }
          }
          jsonGenerator.writeEndArray();
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    // false keeps the parent from opening its own object, so its fields follow data inside this
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
