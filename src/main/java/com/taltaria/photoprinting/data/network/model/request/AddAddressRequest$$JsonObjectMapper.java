package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddAddressRequest$$JsonObjectMapper extends JsonMapper<AddAddressRequest> {
  @Override
  public AddAddressRequest parse(JsonParser jsonParser) throws IOException {
    AddAddressRequest instance = new AddAddressRequest();
    // With no current token yet, the parser is advanced once so that parsing can start from a
    // fresh parser.
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Any input that is not an object gives null instead of a partly filled instance.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      // Runs after every field, so any value that parseField ignores is moved past and unknown
      // keys do not break the loop.
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AddAddressRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address1".equals(fieldName)) {
      instance.setAddress1(jsonParser.a((String) null));
    } else if ("address2".equals(fieldName)) {
      instance.setAddress2(jsonParser.a((String) null));
    } else if ("address3".equals(fieldName)) {
      instance.setAddress3(jsonParser.a((String) null));
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.a((String) null));
    } else if ("country_iso_code".equals(fieldName)) {
      instance.setCountryIsoCode(jsonParser.a((String) null));
    } else if ("county".equals(fieldName)) {
      instance.setCounty(jsonParser.a((String) null));
    } else if ("address_id".equals(fieldName)) {
      // A JSON null keeps addressId null. Any other value is read as a long.
      instance.setAddressId(jsonParser.c() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.n()) : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.a((String) null));
    } else if ("postcode".equals(fieldName)) {
      instance.setPostcode(jsonParser.a((String) null));
    } else if ("state".equals(fieldName)) {
      instance.setState(jsonParser.a((String) null));
    } else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(AddAddressRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Null fields are left out of the output rather than written as JSON null.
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
    if (object.getCountryIsoCode() != null) {
      jsonGenerator.a("country_iso_code", object.getCountryIsoCode());
    }
    if (object.getCounty() != null) {
      jsonGenerator.a("county", object.getCounty());
    }
    if (object.getAddressId() != null) {
      jsonGenerator.a("address_id", object.getAddressId().longValue());
    }
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    if (object.getPostcode() != null) {
      jsonGenerator.a("postcode", object.getPostcode());
    }
    if (object.getState() != null) {
      jsonGenerator.a("state", object.getState());
    }
    if (object.getSurname() != null) {
      jsonGenerator.a("surname", object.getSurname());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
