/*
 * Card details: an id, a brand, the last four characters and the expiry month and year, plus the
 * base status fields. The same fields can also arrive in a nested data copy.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Response holding a card's details.
 */
@JsonObject
public class CardResponse extends BaseResponse{

    /**
     * The same type as its holder, so the card fields may be filled here, at the top level, or
     * both; null when the JSON has no data object.
     */
    @JsonField (name = "data")
    private CardResponse data;

    @JsonField (name = "id")
    private String id;

    @JsonField (name = "brand")
    private String brand;

    /**
     * Kept as a string, so leading zeros such as "0042" survive.
     */
    @JsonField(name = "last4")
    private String last4;

    @JsonField(name = "exp_month")
    private int expMonth;

    @JsonField(name = "exp_year")
    private int expYear;

    public CardResponse getData() {
        return data;
    }

    public void setData(CardResponse data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(int expMonth) {
        this.expMonth = expMonth;
    }

    public int getExpYear() {
        return expYear;
    }

    public void setExpYear(int expYear) {
        this.expYear = expYear;
    }
}
