/*
 * Reads and writes OccasionListResponse. parse walks the top-level object. parseField turns "data"
 * into a map of lists of string maps and passes every other field to the BaseResponse mapper.
 * serialize writes "data" and then the parent's fields into the same object.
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

public final class OccasionListResponse$$JsonObjectMapper extends JsonMapper<OccasionListResponse> {
  /**
   * Shared mapper for the inherited fields, used by both parseField and serialize.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public OccasionListResponse parse(JsonParser jsonParser) throws IOException {
    OccasionListResponse instance = new OccasionListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped whole and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested value that parseField did not read, so the loop resumes at the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OccasionListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // For example, {"data":{"a":[{"k":"v"},null]}} yields key "a" holding [{k=v}, null]. If a
      // key repeats, the later value wins.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, ArrayList<HashMap<String, String>>> mapValue = new HashMap<String, ArrayList<HashMap<String, String>>>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String mapKey = jsonParser.getText();
          jsonParser.nextToken(); // We need to call the first nextToken here so we don't return the field name instead of the start of the object
          // JSON null, and also any value other than an array (handled further down), store a null
          // list under the key.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            mapValue.put(mapKey, null);
          } else if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            ArrayList<HashMap<String, String>> collection1 = new ArrayList<HashMap<String, String>>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              HashMap<String, String> collection1Item;
              if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                collection1Item = new HashMap<String, String>();
                while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                  String collection1ItemKey = jsonParser.getText();
                  jsonParser.nextToken(); // We need to call the first nextToken here so we don't return the field name instead of the start of the object
                  if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                    collection1Item.put(collection1ItemKey, null);
                  } else {
                    // Scalar values are kept as text, so true becomes "true".
                    collection1Item.put(collection1ItemKey, jsonParser.getValueAsString((String)null));
                  }
                }
              } else {
                // Elements that are not objects become null entries, so the list keeps its length.
                collection1Item = null;
              }
              collection1.add(collection1Item);
            }
            mapValue.put(mapKey, collection1);
          } else {
            mapValue.put(mapKey, null);
          }
        }
        instance.setData(mapValue);
      } else {
        // Anything other than an object under "data" sets data to null.
        instance.setData((HashMap<String, ArrayList<HashMap<String, String>>>)null);
      }
    } else {
      // Every other field name is passed to the BaseResponse mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(OccasionListResponse occasionListResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Map<String, ArrayList<HashMap<String, String>>> lslocalData = occasionListResponse.getData();
    // When data is null, no "data" key is written at all.
    if (lslocalData != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartObject();

      // Entries are written in HashMap iteration order, not in the order they were parsed.
      for (Map.Entry<String, ArrayList<HashMap<String, String>>> entry : lslocalData.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        if (entry.getValue() != null) {
          List<HashMap<String,String>> localList2 = (List<HashMap<String,String>>) entry.getValue();
          if (localList2 != null) {
            jsonGenerator.writeStartArray();
            for (HashMap<String,String> localElement2 : localList2) {
              // Null list elements are not written.
              if (localElement2 != null && localElement2 != null) {
                jsonGenerator.writeStartObject();
                for (Map.Entry<String, String> entry2 : localElement2.entrySet()) {
                  jsonGenerator.writeFieldName(entry2.getKey().toString());
                  if (entry2.getValue() != null) {
                    jsonGenerator.writeString(entry2.getValue());
                  }
                }
                jsonGenerator.writeEndObject();
              }
            }
            jsonGenerator.writeEndArray();
          }
        }
      }
      jsonGenerator.writeEndObject();
    }

    // Passing false keeps the parent's fields inside this object. It runs before the closing brace
    // below.
    parentObjectMapper.serialize(occasionListResponse, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
