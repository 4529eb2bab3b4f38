/*
 * Reads and writes LanguageListResponse as a JSON object whose only handled field is "data", an
 * array of language objects. Each element is passed to the LanguageResponse mapper in both
 * directions. There is no parent mapper, so every other field is read past and dropped.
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

public final class LanguageListResponse$$JsonObjectMapper extends JsonMapper<LanguageListResponse> {
  private static final JsonMapper<LanguageResponse> languageResponseMapper = LoganSquare.mapperFor(LanguageResponse.class);

  @Override
  public LanguageListResponse parse(JsonParser jsonParser) throws IOException {
    LanguageListResponse instance = new LanguageListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped whole, and parse returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField does nothing with fields other than "data", so their nested values are skipped
      // here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LanguageListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<LanguageResponse> collection1 = new ArrayList<LanguageResponse>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object comes back from the element mapper as null and is
          // kept as a null entry.
          LanguageResponse collection1Item = languageResponseMapper.parse(jsonParser);
          collection1.add(collection1Item);
        }
        instance.setData(collection1);
      } else {
        // Anything other than an array under "data", including JSON null, sets data to null.
        instance.setData((List<LanguageResponse>)null);
      }
    }
  }

  @Override
  public void serialize(LanguageListResponse languageResponse, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<LanguageResponse> lsdata = languageResponse.getData();
    if (lsdata != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (LanguageResponse lsdataElement : lsdata) {
        // Null elements are left out, so a parsed [null, {...}] is written back with a single
        // element.
        if (lsdataElement != null) {
          // Passing true makes the element mapper write its own braces around each language.
          languageResponseMapper.serialize(lsdataElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
