/*
 * Holds the fields of an address request body, each bound by @JsonField to the snake_case key that
 * AddAddressRequest$$JsonObjectMapper reads and writes. The ten-argument constructor fills every
 * field except addressId. addressId can only be set through setAddressId or while parsing.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Definition of AddAddressRequest
 */
@JsonObject
public class AddAddressRequest {

    @JsonField(name = "name")
    private String name;

    @JsonField(name = "surname")
    private String surname;

    @JsonField(name = "address1")
    private String address1;

    @JsonField(name = "address2")
    private String address2;

    @JsonField(name = "address3")
    private String address3;

    @JsonField(name = "city")
    private String city;

    @JsonField(name = "county")
    private String county;

    @JsonField(name = "postcode")
    private String postcode;

    /**
     * Sent and read under the key country_iso_code. The value is passed through as-is, with no
     * check here.
     */
    @JsonField(name = "country_iso_code")
    private String countryIsoCode;

    @JsonField(name = "state")
    private String state;

    /**
     * Boxed so that "no id" stays distinct from 0. The mapper writes address_id only when this is
     * non-null.
     */
    @JsonField(name = "address_id")
    private Long addressId;

    /**
     * Needed for @JsonObject
     */
    public AddAddressRequest() {
    }

    /**
     * Parameter order differs from the field order: state comes before postCode, and county is
     * last. Swapping two adjacent String arguments compiles without complaint but stores values in
     * the wrong fields. For example, passing a postcode in the state slot would send it under
     * "state". Every field except addressId is set from these parameters, and addressId stays
     * null.
     */
    public AddAddressRequest(final String firstName,
                             final String lastName,
                             final String addressLine1,
                             final String addressLine2,
                             final String addressLine3,
                             final String townCity,
                             final String state,
                             final String postCode,
                             final String countryCode,
                             final String county) {

        this.name = firstName;
        this.surname = lastName;
        this.address1 = addressLine1;
        this.address2 = addressLine2;
        this.address3 = addressLine3;
        this.city = townCity;
        this.county = county;
        this.postcode = postCode;
        this.countryIsoCode = countryCode;
        // Nothing is validated or trimmed here. Null arguments leave those keys out of the
        // serialized JSON.
        this.state = state;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getSurname() {
        return this.surname;
    }

    public void setSurname(final String surname) {
        this.surname = surname;
    }

    public String getAddress1() {
        return this.address1;
    }

    public void setAddress1(final String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return this.address2;
    }

    public void setAddress2(final String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return this.address3;
    }

    public void setAddress3(final String address3) {
        this.address3 = address3;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public String getCounty() {
        return this.county;
    }

    public void setCounty(final String county) {
        this.county = county;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public void setPostcode(final String postcode) {
        this.postcode = postcode;
    }

    public String getCountryIsoCode() {
        return this.countryIsoCode;
    }

    public void setCountryIsoCode(final String countryCode) {
        this.countryIsoCode = countryCode;
    }

    /**
     * The only way to attach an id to an instance built with the full constructor.
     */
    public void setAddressId(final Long addressId) {
        this.addressId = addressId;
    }

    public Long getAddressId() {
        return this.addressId;
    }

    public String getState() {
        return this.state;
    }

    public void setState(final String state) {
        this.state = state;
    }
}
