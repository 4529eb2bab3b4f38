/*
 * Converts between a JSON object whose "data" member is an array of country objects and a
 * CountryListResponse, in both directions. parse walks the object's members and hands each one to
 * parseField, which builds the list by passing every array element to the country mapper.
 * serialize writes the list back through that same mapper. The element mapper is held in a static
 * field, so every call shares it.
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

public final class CountryListResponse$$JsonObjectMapper extends JsonMapper<CountryListResponse> {
  /**
   * Looked up once when this class initializes, then used for each element on both the parse and
   * the serialize path.
   */
  private static final JsonMapper<CountryResponse> COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_COUNTRYRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(CountryResponse.class);

  @Override
  public CountryListResponse parse(JsonParser jsonParser) throws IOException {
    CountryListResponse object = new CountryListResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a top-level array, a bare string or JSON null, is
    // skipped whole and yields null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // parseField leaves the parser on the last token it read. For an ignored member whose value
      // is an object or array, this skips the nested content so the next nextToken lands on a
      // field name.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(CountryListResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CountryResponse> collection1 = new ArrayList<CountryResponse>();
        // The country mapper returns null for a non-object element, and that null is still added,
        // so [{"id":1}, 5] gives a two-item list whose second item is null.
        while ((jsonParser.nextToken()) != JsonToken.END_ARRAY) {
          CountryResponse object1 = COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_COUNTRYRESPONSE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(object1);
        }
        object.setCountries(collection1);
      } else {
        // A "data" that is null or any non-array value leaves the list null, not empty.
        object.setCountries(null);
      }
    }
  }

  @Override
  public void serialize(CountryListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<CountryResponse> lslist = object.getCountries();
    // A null list leaves out "data" entirely. Null elements are dropped, so a three-item list
    // holding one null is written as a two-element array.
    if (lslist != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (CountryResponse lsobject : lslist) {
        if (lsobject != null) {
          COM_TALTARIA_PHOTOPRINTING_DATA_NETWORK_MODEL_RESPONSE_COUNTRYRESPONSE__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
