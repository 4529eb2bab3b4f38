/*
 * Holds the fields of a checkout request: the terms, register and subscribe flags, card details,
 * contact details and a stripe_token string. @JsonField binds each field to its JSON key. The
 * CheckoutRequest mapper reads and writes the fields through these accessors. The booleans and the
 * two expiry ints are always sent; strings are sent only when non-null. The class has only the
 * implicit no-argument constructor, so callers fill an instance through setters.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CheckoutRequest {

    @JsonField(name = "accept_terms")
    private boolean acceptTerms;

    /**
     * Held as a String, so a leading zero is kept: for example "012".
     */
    @JsonField(name = "card_cvc")
    private String cardCvc;

    /**
     * Stored as an int, so an unset month is 0 and is still written as 0.
     */
    @JsonField(name = "card_exp_month")
    private int cardExpMonth;

    /**
     * Also an int that is always written, as 0 when never set.
     */
    @JsonField(name = "card_exp_year")
    private int cardExpYear;

    /**
     * Kept as a String, so it is sent as JSON text exactly as the caller set it, with any leading
     * zeros or spaces it contains.
     */
    @JsonField(name = "card_number")
    private String cardNumber;

    @JsonField(name = "email")
    private String email;

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "phone")
    private String phone;

    /**
     * Unset booleans default to false and are always serialized.
     */
    @JsonField(name = "register")
    private boolean register;

    @JsonField(name = "stripe_token")
    private String stripeToken;

    @JsonField(name = "subscribe")
    private boolean subscribe;

    @JsonField(name = "surname")
    private String surname;

    public String getStripeToken() {
        return stripeToken;
    }

    public void setStripeToken(String stripeToken) {
        this.stripeToken = stripeToken;
    }

    public String getCardCvc() {
        return cardCvc;
    }

    public void setCardCvc(String cardCvc) {
        this.cardCvc = cardCvc;
    }

    public int getCardExpYear() {
        return cardExpYear;
    }

    public void setCardExpYear(int cardExpYear) {
        this.cardExpYear = cardExpYear;
    }

    public int getCardExpMonth() {
        return cardExpMonth;
    }

    public void setCardExpMonth(int cardExpMonth) {
        this.cardExpMonth = cardExpMonth;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public boolean getAcceptTerms() {
        return acceptTerms;
    }

    public void setAcceptTerms(boolean acceptTerms) {
        this.acceptTerms = acceptTerms;
    }

    public boolean getRegister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
