/*
 * Holds the card number, security code and expiry month and year sent as the body of an add-card
 * request. @JsonField maps each field to the key its mapper uses.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Definition of AddCardRequest
 */
@JsonObject
public class AddCardRequest {

    @JsonField(name = "number")
    private String number;

    @JsonField(name = "cvc")
    private String cvc;

    /**
     * Primitive, so it defaults to 0 when never set, and the mapper always writes it.
     */
    @JsonField(name = "exp_month")
    private int expMonth;

    @JsonField(name = "exp_year")
    private int expYear;

    /**
     * Needed for @JsonObject
     */
    public AddCardRequest() {
    }

    /**
     * code is stored as cvc, and month and year as expMonth and expYear, with no range check; a
     * month of 13 is accepted as-is.
     */
    public AddCardRequest(final String number,
                          final String code,
                          final int month,
                          final int year) {
        this.number = number;
        this.cvc = code;
        this.expMonth = month;
        this.expYear = year;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(final String number) {
        this.number = number;
    }

    public String getCvc() {
        return cvc;
    }

    public void setCvc(final String cvc) {
        this.cvc = cvc;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(final int expMonth) {
        this.expMonth = expMonth;
    }

    public int getExpYear() {
        return expYear;
    }

    public void setExpYear(final int expYear) {
        this.expYear = expYear;
    }
}
