/*
 * Maps a JSON object holding a "data" array of currency objects to a CurrencyListResponse and
 * back. parse iterates over the top-level members and sends each one to parseField, which acts
 * only on "data" and parses each array element with the shared currency mapper. serialize writes
 * the list out through that same mapper, one object per element.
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

public final class CurrencyListResponse$$JsonObjectMapper extends JsonMapper<CurrencyListResponse> {
  /**
   * Static, so the CurrencyResponse mapper is resolved once and reused for every element in both
   * directions.
   */
  private static final JsonMapper<CurrencyResponse> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_CURRENCYRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(CurrencyResponse.class);

  @Override
  public CurrencyListResponse parse(JsonParser jsonParser) throws IOException {
    CurrencyListResponse object = new CurrencyListResponse();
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
      parseField(object, fieldName, jsonParser);
      // Needed when an ignored member holds an object or array. Without it, the loop would read
      // that member's inner names as top-level fields.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(CurrencyListResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CurrencyResponse> collection1 = new ArrayList<CurrencyResponse>();
        // The loop runs until END_ARRAY, so an empty array [] yields an empty list, not null.
        while ((jsonParser.nextToken()) != JsonToken.END_ARRAY) {
          CurrencyResponse object1 = COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_CURRENCYRESPONSE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(object1);
        }
        object.setCurrencies(collection1);
      } else {
        // A "data" that is null, a number or an object sets the list to null.
        object.setCurrencies(null);
      }
    }
  }

  @Override
  public void serialize(CurrencyListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<CurrencyResponse> lslist = object.getCurrencies();
    if (lslist != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (CurrencyResponse lsobject : lslist) {
        if (lsobject != null) {
          // Passing true makes the element mapper open and close each element's own braces inside
          // the array.
          COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_CURRENCYRESPONSE__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
