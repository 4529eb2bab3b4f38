/*
 * Converts an UpdateAddressRequest to and from a JSON object with nine string keys and one numeric
 * address_id. parse makes a blank instance and confirms that the input opens an object. Then, for
 * each key, it reads the name, steps to the value, lets parseField store it and skips any nested
 * content. serialize writes the keys in alphabetical order, the same order in which parseField
 * tests them, and can leave the braces to the caller.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateAddressRequest$$JsonObjectMapper extends JsonMapper<UpdateAddressRequest> {
  @Override
  public UpdateAddressRequest parse(JsonParser jsonParser) throws IOException {
    UpdateAddressRequest instance = new UpdateAddressRequest();
    // Without this advance, a parser that was just created would report no token, and the object
    // check below would fail.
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
      // Keeps the loop aligned on field names when an unknown key carries an object or array, for
      // example a nested "extra":{...}.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UpdateAddressRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address1".equals(fieldName)) {
      instance.setAddress1(jsonParser.getValueAsString((String) null));
    } else if ("address2".equals(fieldName)) {
      instance.setAddress2(jsonParser.getValueAsString((String) null));
    } else if ("address3".equals(fieldName)) {
      instance.setAddress3(jsonParser.getValueAsString((String) null));
    } else if ("address_id".equals(fieldName)) {
      // This is the only numeric key. A missing value leaves addressId at 0, and a null value sets
      // it to 0.
      instance.setAddressId(jsonParser.getValueAsLong());
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString((String) null));
    } else if ("country_iso_code".equals(fieldName)) {
      instance.setCountryIsoCode(jsonParser.getValueAsString((String) null));
    } else if ("county".equals(fieldName)) {
      instance.setCounty(jsonParser.getValueAsString((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("postcode".equals(fieldName)) {
      instance.setPostcode(jsonParser.getValueAsString((String) null));
    } else if ("surname".equals(fieldName)) {
      // Matching is case-sensitive, so any other key, including "City", matches no branch and is
      // dropped.
      instance.setSurname(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(UpdateAddressRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string field is left out when null, so a request with only city set writes just city
    // and address_id.
    if (object.getAddress1() != null) {
      jsonGenerator.writeStringField("address1", object.getAddress1());
    }
    if (object.getAddress2() != null) {
      jsonGenerator.writeStringField("address2", object.getAddress2());
    }
    if (object.getAddress3() != null) {
      jsonGenerator.writeStringField("address3", object.getAddress3());
    }
    // Written without a null check because it is a long, so 0 goes out when no id was set.
    jsonGenerator.writeNumberField("address_id", object.getAddressId());
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (object.getCountryIsoCode() != null) {
      jsonGenerator.writeStringField("country_iso_code", object.getCountryIsoCode());
    }
    if (object.getCounty() != null) {
      jsonGenerator.writeStringField("county", object.getCounty());
    }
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
