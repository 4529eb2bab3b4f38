/*
 * Converts CheckoutRequest to and from JSON. It covers the terms, register and subscribe flags,
 * the card fields, contact details and a stripe_token string. parse visits each key of one JSON
 * object, and parseField routes it to a setter while ignoring unknown keys. serialize always
 * writes the three booleans and the two expiry numbers, and writes the string fields only when
 * they are non-null.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CheckoutRequest$$JsonObjectMapper extends JsonMapper<CheckoutRequest> {

  @Override
  public CheckoutRequest parse(JsonParser jsonParser) throws IOException {
    CheckoutRequest instance = new CheckoutRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a top-level array or null, is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps over any object or array left under a key, which keeps the loop on the next key
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CheckoutRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accept_terms".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a nonzero integer or the string "true".
      // Anything else, null included, gives false.
      instance.setAcceptTerms(jsonParser.getValueAsBoolean());
    } else if ("card_cvc".equals(fieldName)) {
      // The CVC is read as a String, so a value like "012" stays "012".
      instance.setCardCvc(jsonParser.getValueAsString((String) null));
    } else if ("card_exp_month".equals(fieldName)) {
      // An absent or non-numeric month stays 0, and a string such as "07" is parsed to 7.
      instance.setCardExpMonth(jsonParser.getValueAsInt());
    } else if ("card_exp_year".equals(fieldName)) {
      instance.setCardExpYear(jsonParser.getValueAsInt());
    } else if ("card_number".equals(fieldName)) {
      // A JSON number here is turned into its text, so the card number is accepted either quoted
      // or unquoted.
      instance.setCardNumber(jsonParser.getValueAsString((String) null));
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("phone".equals(fieldName)) {
      instance.setPhone(jsonParser.getValueAsString((String) null));
    } else if ("register".equals(fieldName)) {
      instance.setRegister(jsonParser.getValueAsBoolean());
    } else if ("stripe_token".equals(fieldName)) {
      instance.setStripeToken(jsonParser.getValueAsString((String) null));
    } else if ("subscribe".equals(fieldName)) {
      instance.setSubscribe(jsonParser.getValueAsBoolean());
    } else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(CheckoutRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The expiry month and year are written as JSON numbers, so a month of 7 goes out as 7, not
    // "07".
    jsonGenerator.writeBooleanField("accept_terms", object.getAcceptTerms());
    jsonGenerator.writeNumberField("card_exp_month", object.getCardExpMonth());
    jsonGenerator.writeNumberField("card_exp_year", object.getCardExpYear());
    if (object.getCardCvc() != null) {
      jsonGenerator.writeStringField("card_cvc", object.getCardCvc());
    }
    if (object.getCardNumber() != null) {
      jsonGenerator.writeStringField("card_number", object.getCardNumber());
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPhone() != null) {
      jsonGenerator.writeStringField("phone", object.getPhone());
    }
    // register and subscribe are written even when false, so the receiver always sees both keys.
    jsonGenerator.writeBooleanField("register", object.getRegister());
    if (object.getStripeToken() != null) {
      jsonGenerator.writeStringField("stripe_token", object.getStripeToken());
    }
    jsonGenerator.writeBooleanField("subscribe", object.getSubscribe());
    if (object.getSurname() != null) {
      jsonGenerator.writeStringField("surname", object.getSurname());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
