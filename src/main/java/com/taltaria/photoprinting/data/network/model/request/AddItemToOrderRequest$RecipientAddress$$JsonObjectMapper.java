/*
 * Reads and writes the recipient address part of an add-item request as a flat JSON object of
 * eight string fields. parse steps through the object's keys and calls parseField for each one,
 * which maps the key to a setter. serialize writes each field back only when it is non-null, so a
 * missing key and a JSON null both read back as null.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddItemToOrderRequest$RecipientAddress$$JsonObjectMapper extends JsonMapper<AddItemToOrderRequest.RecipientAddress> {

  @Override
  public AddItemToOrderRequest.RecipientAddress parse(JsonParser jsonParser) throws IOException {
    AddItemToOrderRequest.RecipientAddress instance = new AddItemToOrderRequest.RecipientAddress();
    // When the outer mapper calls in, the parser already sits on the value's first token, so this
    // step runs only for a parser fresh from the input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null given for recipient_address ends here, and the outer request's address becomes
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // After each value is handled, skipChildren steps over any nested object or array, so unknown
    // nested keys are passed over whole.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddItemToOrderRequest.RecipientAddress instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString returns null for JSON null, objects and arrays, and returns the text of
    // numbers and booleans, so {"postcode": 12345} stores "12345".
    if ("address1".equals(fieldName)) {
      instance.setAddress1(jsonParser.getValueAsString((String) null));
    } else if ("address2".equals(fieldName)) {
      instance.setAddress2(jsonParser.getValueAsString((String) null));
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
      instance.setSurname(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(AddItemToOrderRequest.RecipientAddress object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when the caller has already opened an object and wants these
    // fields written into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAddress1() != null) {
      jsonGenerator.writeStringField("address1", object.getAddress1());
    }
    if (object.getAddress2() != null) {
      jsonGenerator.writeStringField("address2", object.getAddress2());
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
