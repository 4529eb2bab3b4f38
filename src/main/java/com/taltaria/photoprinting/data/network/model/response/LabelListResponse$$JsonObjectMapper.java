/*
 * Converts LabelListResponse to and from JSON using LoganSquare's mapper base and Jackson's
 * streaming parser and generator. parse walks one JSON object and passes each field name and value
 * to parseField. parseField builds the "data" map itself and passes every other field to the
 * BaseResponse mapper. serialize writes "data" first and then has the BaseResponse mapper add its
 * fields to the same object.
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

public final class LabelListResponse$$JsonObjectMapper extends JsonMapper<LabelListResponse> {
  /**
   * Shared by parseField and serialize for every field other than "data", and looked up once when
   * the class loads.
   */
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);

  @Override
  public LabelListResponse parse(JsonParser jsonParser) throws IOException {
    LabelListResponse instance = new LabelListResponse();
    // A parser that has not been read yet has no current token, so it is advanced once to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a top-level array or a bare string, is skipped whole
    // and yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField left unread, so the next loop turn starts at a
      // field name. After a scalar or a fully consumed value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LabelListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The expected shape is an object of arrays of flat string objects. For example,
      // {"data":{"a":[{"k":"v"}]}} becomes a map whose key "a" holds a one-element list containing
      // {k=v}. If a key repeats, the last value replaces the earlier one in the HashMap.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, ArrayList<HashMap<String, String>>> mapValue = new HashMap<String, ArrayList<HashMap<String, String>>>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String mapKey = jsonParser.getText();
          jsonParser.nextToken(); // We need to call the first nextToken here so we don't return the field name instead of the start of the object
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
                    // Numbers and booleans are stored as their text, so 5 becomes "5".
                    collection1Item.put(collection1ItemKey, jsonParser.getValueAsString((String)null));
                  }
                }
              } else {
                // An array element that is not an object, including JSON null, becomes a null
                // entry, so list positions are kept.
                collection1Item = null;
              }
              collection1.add(collection1Item);
            }
            mapValue.put(mapKey, collection1);
          } else {
            // A value that is neither null nor an array, such as a string, stores null for that
            // key.
            mapValue.put(mapKey, null);
          }
        }
        instance.setData(mapValue);
      } else {
        // A "data" value that is not an object, including JSON null, sets data to null.
        instance.setData((HashMap<String, ArrayList<HashMap<String, String>>>)null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LabelListResponse labelListResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when a caller writes these fields into an object it has already
    // opened, as this method does with the BaseResponse mapper.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Map<String, ArrayList<HashMap<String, String>>> lslocalData = labelListResponse.getData();
    // When the map is null, the "data" key is left out entirely rather than written as null. Keys
    // are written in HashMap iteration order, not in input order.
    if (lslocalData != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartObject();

      for (Map.Entry<String, ArrayList<HashMap<String, String>>> entry : lslocalData.entrySet()) {
        jsonGenerator.writeFieldName(entry.getKey().toString());
        // Keys whose list is null get a JSON null written after the name.
        if (entry.getValue() != null) {
          List<HashMap<String,String>> localList2 = (List<HashMap<String,String>>) entry.getValue();
          if (localList2 != null) {
            jsonGenerator.writeStartArray();
            for (HashMap<String,String> localElement2 : localList2) {
              if (localElement2 != null && localElement2 != null) {
                jsonGenerator.writeStartObject();
                for (Map.Entry<String, String> entry2 : localElement2.entrySet()) {
                  jsonGenerator.writeFieldName(entry2.getKey().toString());
                  // Null inner values are written as JSON null, while null list elements are
                  // dropped rather than written as null.
                  if (entry2.getValue() != null) {
                    jsonGenerator.writeString(entry2.getValue());
                  } else {
                    jsonGenerator.writeNull();
                  }
                }
                jsonGenerator.writeEndObject();
              }
            }
            jsonGenerator.writeEndArray();
          }
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }

    // Passing false puts the parent's fields inside the object opened above. This call has to come
    // before the closing brace below.
    parentObjectMapper.serialize(labelListResponse, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
