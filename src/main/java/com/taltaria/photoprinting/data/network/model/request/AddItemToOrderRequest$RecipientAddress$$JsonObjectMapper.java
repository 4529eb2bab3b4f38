package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps RecipientAddress to JSON and back. All fields are strings, and a JSON null value is read as
 * null.
 */
public final class AddItemToOrderRequest$RecipientAddress$$JsonObjectMapper extends JsonMapper<AddItemToOrderRequest.RecipientAddress> {

  @Override
  public AddItemToOrderRequest.RecipientAddress parse(JsonParser jsonParser) throws IOException {
    AddItemToOrderRequest.RecipientAddress instance = new AddItemToOrderRequest.RecipientAddress();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A non-object value, such as a JSON null, returns null, which leaves recipient_address unset.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Each value is skipped past after it is read, so that nested values do not break the loop.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(AddItemToOrderRequest.RecipientAddress instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unrecognised keys are ignored without an error.
    if ("address1".equals(fieldName)) {
      instance.setAddress1(jsonParser.a((String) null));
    } else if ("address2".equals(fieldName)) {
      instance.setAddress2(jsonParser.a((String) null));
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.a((String) null));
    } else if ("country_iso_code".equals(fieldName)) {
      instance.setCountryIsoCode(jsonParser.a((String) null));
    } else if ("county".equals(fieldName)) {
      instance.setCounty(jsonParser.a((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.a((String) null));
    } else if ("postcode".equals(fieldName)) {
      instance.setPostcode(jsonParser.a((String) null));
    } else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(AddItemToOrderRequest.RecipientAddress object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The parent mapper passes true here, so the object is enclosed in braces.
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // A null field is left out of the output rather than written as a JSON null.
    if (object.getAddress1() != null) {
      jsonGenerator.a("address1", object.getAddress1());
    }
    if (object.getAddress2() != null) {
      jsonGenerator.a("address2", object.getAddress2());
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
