/*
 * Carries the currencies from the JSON member "data". After parsing, the list is null when "data"
 * is absent or not an array, and empty when it was [].
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class CurrencyListResponse {
    @JsonField(name = "data")
    private List<CurrencyResponse> currencies;

    public List<CurrencyResponse> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(List<CurrencyResponse> currencies) {
        this.currencies = currencies;
    }
}
