/*
 * Plain holder for one country's fields as read from JSON. The annotations tie each field to its
 * JSON key, and several Java names, such as countryId for "id", differ from those keys.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CountryResponse {
    /**
     * This field is primitive, so an absent or null "id" leaves 0 rather than null; regionId
     * behaves the same way.
     */
    @JsonField(name = "id")
    private long countryId;

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "iso_code")
    private String isoCode;

    @JsonField(name = "region_id")
    private long regionId;

    /**
     * Stays null when "region_code" is absent, and a null value is left out on serialization.
     */
    @JsonField(name = "region_code")
    private String regionCode;

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
