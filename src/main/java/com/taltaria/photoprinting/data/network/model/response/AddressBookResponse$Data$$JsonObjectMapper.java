/*
 * Maps one address-book entry to and from a flat JSON object of strings and two ints. Parsing
 * checks the key against each known name in turn and ignores any it does not know. Writing emits
 * the strings only when they are set, but always emits country_id and id.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddressBookResponse$Data$$JsonObjectMapper extends JsonMapper<AddressBookResponse.Data> {
  @Override
  public AddressBookResponse.Data parse(JsonParser jsonParser) throws IOException {
    AddressBookResponse.Data instance = new AddressBookResponse.Data();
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
  public void parseField(AddressBookResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address1".equals(fieldName)) {
      // Passing null as the default keeps a JSON null, an object or an array as null instead of an
      // empty string; numbers and booleans come back as text, so 12 becomes "12".
      instance.setAddress1(jsonParser.getValueAsString((String) null));
    } else if ("address2".equals(fieldName)) {
      instance.setAddress2(jsonParser.getValueAsString((String) null));
    } else if ("address3".equals(fieldName)) {
      instance.setAddress3(jsonParser.getValueAsString((String) null));
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString((String) null));
    } else if ("country_id".equals(fieldName)) {
      // A missing, null or non-numeric value gives 0; a numeric string such as "44" parses to 44.
      instance.setCountryId(jsonParser.getValueAsInt());
    } else if ("country_iso_code".equals(fieldName)) {
      instance.setCountryIsoCode(jsonParser.getValueAsString((String) null));
    } else if ("county".equals(fieldName)) {
      instance.setCounty(jsonParser.getValueAsString((String) null));
    } else if ("id".equals(fieldName)) {
      // The same int rule as country_id: 0 when the value is absent or not numeric.
      instance.setId(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("postcode".equals(fieldName)) {
      instance.setPostcode(jsonParser.getValueAsString((String) null));
    } else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(AddressBookResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null strings are left out rather than written as JSON null, and parsing that output gives
    // the same nulls back.
    if (object.getAddress1() != null) {
      jsonGenerator.writeStringField("address1", object.getAddress1());
    }
    if (object.getAddress2() != null) {
      jsonGenerator.writeStringField("address2", object.getAddress2());
    }
    if (object.getAddress3() != null) {
      jsonGenerator.writeStringField("address3", object.getAddress3());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    // Ints have no unset state, so country_id and id appear even on an entry that was never
    // filled, both as 0.
    jsonGenerator.writeNumberField("country_id", object.getCountryId());
    if (object.getCountryIsoCode() != null) {
      jsonGenerator.writeStringField("country_iso_code", object.getCountryIsoCode());
    }
    if (object.getCounty() != null) {
      jsonGenerator.writeStringField("county", object.getCounty());
    }
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPostcode() != null) {
      jsonGenerator.writeStringField("postcode", object.getPostcode());
    }
    if (object.getSurname() != null) {
      jsonGenerator.writeStringField("surname", object.getSurname());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
