package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps CheckoutRequest to JSON and back. Primitive fields are always written; String fields are
 * written only when they are not null.
 */
public final class CheckoutRequest$$JsonObjectMapper extends JsonMapper<CheckoutRequest> {

  @Override
  public CheckoutRequest parse(JsonParser jsonParser) throws IOException {
    CheckoutRequest instance = new CheckoutRequest();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that is not an object gives a null result.
    if (jsonParser.c() != JsonToken.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Loops over each key until the object ends, skipping past the rest of every value.
    while (jsonParser.a() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CheckoutRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accept_terms".equals(fieldName)) {
      instance.setAcceptTerms(jsonParser.p());
    } else if ("card_cvc".equals(fieldName)) {
      // The CVC and expiry are read as ints, so a value like "012" ends up as 12.
      instance.setCardCvc(jsonParser.m());
    } else if ("card_exp_month".equals(fieldName)) {
      instance.setCardExpMonth(jsonParser.m());
    } else if ("card_exp_year".equals(fieldName)) {
      instance.setCardExpYear(jsonParser.m());
    } else if ("card_number".equals(fieldName)) {
      instance.setCardNumber(jsonParser.a((String) null));
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.a((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.a((String) null));
    } else if ("phone".equals(fieldName)) {
      instance.setPhone(jsonParser.a((String) null));
    } else if ("register".equals(fieldName)) {
      instance.setRegister(jsonParser.p());
    } else if ("stripe_token".equals(fieldName)) {
      instance.setStripeToken(jsonParser.a((String) null));
    } else if ("subscribe".equals(fieldName)) {
      instance.setSubscribe(jsonParser.p());
    } else if ("surname".equals(fieldName)) {
      instance.setSurname(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(CheckoutRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Booleans and ints are written without a null check, so their defaults of false and 0 are
    // always sent.
    jsonGenerator.a("accept_terms", object.getAcceptTerms());
    jsonGenerator.a("card_cvc", object.getCardCvc());
    jsonGenerator.a("card_exp_month", object.getCardExpMonth());
    jsonGenerator.a("card_exp_year", object.getCardExpYear());
    // Null strings are left out of the output rather than written as a JSON null.
    if (object.getCardNumber() != null) {
      jsonGenerator.a("card_number", object.getCardNumber());
    }
    if (object.getEmail() != null) {
      jsonGenerator.a("email", object.getEmail());
    }
    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }
    if (object.getPhone() != null) {
      jsonGenerator.a("phone", object.getPhone());
    }
    jsonGenerator.a("register", object.getRegister());
    if (object.getStripeToken() != null) {
      jsonGenerator.a("stripe_token", object.getStripeToken());
    }
    jsonGenerator.a("subscribe", object.getSubscribe());
    if (object.getSurname() != null) {
      jsonGenerator.a("surname", object.getSurname());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
