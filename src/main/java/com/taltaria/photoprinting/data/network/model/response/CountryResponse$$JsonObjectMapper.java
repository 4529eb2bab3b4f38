/*
 * Reads and writes one country JSON object. parse walks its members and passes each one to
 * parseField, which matches the key against five names and stores the value through the matching
 * setter. serialize writes those keys from the getters. Other keys are ignored by parseField, and
 * parse then skips their values.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CountryResponse$$JsonObjectMapper extends JsonMapper<CountryResponse> {
  @Override
  public CountryResponse parse(JsonParser jsonParser) throws IOException {
    CountryResponse object = new CountryResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null or any non-object token gives null, and the list mapper still adds that null to
    // its list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(CountryResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong gives 0 for a JSON null or an unconvertible value, the same as when "id" is
      // absent.
      object.setCountryId(jsonParser.getValueAsLong());
    } else if ("iso_code".equals(fieldName)) {
      // A JSON null gives null, while a number such as 250 comes back as the text "250".
      object.setIsoCode(jsonParser.getValueAsString((String) null));
    } else if ("name".equals(fieldName)) {
      object.setName(jsonParser.getValueAsString((String) null));
    } else if ("region_code".equals(fieldName)) {
      object.setRegionCode(jsonParser.getValueAsString((String) null));
    } else if ("region_id".equals(fieldName)) {
      object.setRegionId(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(CountryResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The two long fields are always written, even when 0, but null strings are left out. So
    // {"name":"X"} serializes back with "id":0 and "region_id":0 added.
    jsonGenerator.writeNumberField("id", object.getCountryId());
    if (object.getIsoCode() != null) {
      jsonGenerator.writeStringField("iso_code", object.getIsoCode());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getRegionCode() != null) {
      jsonGenerator.writeStringField("region_code", object.getRegionCode());
    }
    jsonGenerator.writeNumberField("region_id", object.getRegionId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
