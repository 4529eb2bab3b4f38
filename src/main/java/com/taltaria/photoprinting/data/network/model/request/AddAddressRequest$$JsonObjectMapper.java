/*
 * LoganSquare JsonMapper that reads and writes AddAddressRequest as a flat JSON object keyed by
 * snake_case names. parse steps through the object's fields and hands each value to parseField,
 * which matches the name and calls the matching setter. serialize writes every non-null field,
 * with braces only when writeStartAndEnd is true. Fields left null are omitted on write and stay
 * null on read, so a round trip keeps them absent.
 */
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
    // At the root the parser may not have read any token yet. When nested, it is already on the
    // object's start token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For anything other than an object, such as an array or a scalar, the value is skipped whole
    // and null is returned instead of an empty request.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field-name token to the value token, which is what parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array, skipChildren jumps to its closing token. The next
      // nextToken then lands on the following field name; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddAddressRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unmatched names are ignored. For JSON null or a non-scalar value, getValueAsString returns
    // the null default, so the field stays null.
    if ("address1".equals(fieldName)) {
      instance.setAddress1(jsonParser.getValueAsString((String) null));
    } else if ("address2".equals(fieldName)) {
      instance.setAddress2(jsonParser.getValueAsString((String) null));
    } else if ("address3".equals(fieldName)) {
      instance.setAddress3(jsonParser.getValueAsString((String) null));
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString((String) null));
    } else if ("country_iso_code".equals(fieldName)) {
      instance.setCountryIsoCode(jsonParser.getValueAsString((String) null));
    } else if ("county".equals(fieldName)) {
      instance.setCounty(jsonParser.getValueAsString((String) null));
    } else if ("address_id".equals(fieldName)) {
      // A JSON null gives a null id rather than 0. Any other value goes through getValueAsLong,
      // which returns 0 when it cannot convert, for example from "abc".
      instance.setAddressId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("postcode".equals(fieldName)) {
      instance.setPostcode(jsonParser.getValueAsString((String) null));
    } else if ("state".equals(fieldName)) {
      instance.setState(jsonParser.getValueAsString((String) null));
    } else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(AddAddressRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null values are left out entirely rather than written as JSON null.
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
    if (object.getCountryIsoCode() != null) {
      jsonGenerator.writeStringField("country_iso_code", object.getCountryIsoCode());
    }
    if (object.getCounty() != null) {
      jsonGenerator.writeStringField("county", object.getCounty());
    }
    // The boxed id is written as a JSON number, so "address_id": 42 rather than a string.
    if (object.getAddressId() != null) {
      jsonGenerator.writeNumberField("address_id", object.getAddressId().longValue());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPostcode() != null) {
      jsonGenerator.writeStringField("postcode", object.getPostcode());
    }
    if (object.getState() != null) {
      jsonGenerator.writeStringField("state", object.getState());
    }
    if (object.getSurname() != null) {
      jsonGenerator.writeStringField("surname", object.getSurname());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
