package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps one address; unknown field names are ignored.
 */
public final class AddressBookResponse$Data$$JsonObjectMapper extends JsonMapper<AddressBookResponse.Data> {
  @Override
  public AddressBookResponse.Data parse(JsonParser jsonParser) throws IOException {
    AddressBookResponse.Data instance = new AddressBookResponse.Data();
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
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AddressBookResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address1".equals(fieldName)) {
      // A JSON null or non-string value becomes a null string.
      instance.setAddress1(jsonParser.a((String) null));
    } else if ("address2".equals(fieldName)) {
      instance.setAddress2(jsonParser.a((String) null));
    } else if ("address3".equals(fieldName)) {
      instance.setAddress3(jsonParser.a((String) null));
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.a((String) null));
    } else if ("country_id".equals(fieldName)) {
      instance.setCountryId(jsonParser.m());
    } else if ("country_iso_code".equals(fieldName)) {
      instance.setCountryIsoCode(jsonParser.a((String) null));
    } else if ("county".equals(fieldName)) {
      instance.setCounty(jsonParser.a((String) null));
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.m());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.a((String) null));
    } else if ("postcode".equals(fieldName)) {
      instance.setPostcode(jsonParser.a((String) null));
    } else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(AddressBookResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    if (object.getAddress1() != null) {
      jsonGenerator.a("address1", object.getAddress1());
    }
    if (object.getAddress2() != null) {
      jsonGenerator.a("address2", object.getAddress2());
    }
    if (object.getAddress3() != null) {
      jsonGenerator.a("address3", object.getAddress3());
    }
    if (object.getCity() != null) {
      jsonGenerator.a("city", object.getCity());
    }
    // The int fields are always written; string fields only when non-null.
    jsonGenerator.a("country_id", object.getCountryId());
    if (object.getCountryIsoCode() != null) {
      jsonGenerator.a("country_iso_code", object.getCountryIsoCode());
    }
    if (object.getCounty() != null) {
      jsonGenerator.a("county", object.getCounty());
    }
    jsonGenerator.a("id", object.getId());
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    if (object.getPostcode() != null) {
      jsonGenerator.a("postcode", object.getPostcode());
    }
    if (object.getSurname() != null) {
      jsonGenerator.a("surname", object.getSurname());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
