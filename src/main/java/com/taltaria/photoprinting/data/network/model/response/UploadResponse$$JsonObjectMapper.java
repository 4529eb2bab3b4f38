/*
 * Converts UploadResponse to and from JSON, where "data" is an array of per-file objects. parse
 * walks the outer object. parseField builds a list by calling the Data mapper once per array
 * element, and falls back to the BaseResponse mapper for other keys. serialize writes the array
 * only when the list exists, then adds the parent fields to the same object.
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

public final class UploadResponse$$JsonObjectMapper extends JsonMapper<UploadResponse> {
  private static final JsonMapper<BaseResponse> parentObjectMapper = LoganSquare.mapperFor(BaseResponse.class);
  private static final JsonMapper<UploadResponse.Data> dataMapper = LoganSquare.mapperFor(UploadResponse.Data.class);

  @Override
  public UploadResponse parse(JsonParser jsonParser) throws IOException {
    UploadResponse instance = new UploadResponse();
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
  public void parseField(UploadResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an array produces a list. A JSON null, object or scalar under "data" sets the list to
      // null, and parse's skipChildren then skips an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UploadResponse.Data> files = new ArrayList<UploadResponse.Data>();
        // Each nextToken moves onto the next element's first token. The Data mapper reads an
        // object through its END_OBJECT, and returns null for a non-object element, which is still
        // added. For example, [{...}, null] gives a two-entry list whose second entry is null, and
        // [] gives an empty list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UploadResponse.Data item;

          item = dataMapper.parse(jsonParser);

          files.add(item);
        }
        instance.setUploadedFiles(files);
      } else {
        instance.setUploadedFiles((List<UploadResponse.Data>) null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UploadResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<UploadResponse.Data> uploadedFiles = object.getUploadedFiles();
    if (uploadedFiles != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      // Null entries are skipped, so a list parsed from [{...}, null] is written back with one
      // element.
      for (UploadResponse.Data element : uploadedFiles) {
        if (element != null) {
          dataMapper.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // false makes the parent fields join this object instead of opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
