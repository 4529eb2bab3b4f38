package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes CountryResponse field by field, matching keys exactly.
 */
public final class CountryResponse$$JsonObjectMapper extends JsonMapper<CountryResponse> {
  @Override
  public CountryResponse parse(JsonParser jsonParser) throws IOException {
    CountryResponse object = new CountryResponse();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(object, fieldName, jsonParser);
      jsonParser.b();
    }
    return object;
  }

  @Override
  public void parseField(CountryResponse object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // The id is read as a long; a missing key leaves the default 0.
      object.setCountryId(jsonParser.n());
    } else if ("iso_code".equals(fieldName)) {
      // Missing or null string fields stay null.
      object.setIsoCode(jsonParser.a((String) null));
    } else if ("name".equals(fieldName)) {
      object.setName(jsonParser.a((String) null));
    } else if ("region_code".equals(fieldName)) {
      object.setRegionCode(jsonParser.a((String) null));
    } else if ("region_id".equals(fieldName)) {
      object.setRegionId(jsonParser.n());
    }
  }

  @Override
  public void serialize(CountryResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // The two numeric ids are always written, even when they are 0, because primitives have no
    // null state.
    jsonGenerator.a("id", object.getCountryId());
    // Null strings are left out rather than written as JSON null.
    if (object.getIsoCode() != null) {
      jsonGenerator.a("iso_code", object.getIsoCode());
    }
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    if (object.getRegionCode() != null) {
      jsonGenerator.a("region_code", object.getRegionCode());
    }
    jsonGenerator.a("region_id", object.getRegionId());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
