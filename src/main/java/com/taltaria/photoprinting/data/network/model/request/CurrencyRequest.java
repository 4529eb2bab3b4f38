/*
 * Request body that carries one currency code under the JSON key currency_code. It extends
 * PlaceholderRequest and adds a constructor that sets the code directly.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CurrencyRequest extends PlaceholderRequest {

    @JsonField(name = "currency_code")
    private String currencyCode;

    public CurrencyRequest() {

    }

    public CurrencyRequest(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

}
