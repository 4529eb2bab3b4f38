/*
 * Holds the countries carried in the JSON member "data". The annotation maps that key onto a field
 * with a different Java name.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class CountryListResponse {
    @JsonField(name = "data")
    private List<CountryResponse> countries;

    public List<CountryResponse> getCountries() {
        return countries;
    }

    public void setCountries(List<CountryResponse> countries) {
        this.countries = countries;
    }
}
