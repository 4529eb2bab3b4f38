/*
 * Holds the fields of an address update: a numeric address id, a name and surname, three address
 * lines, city, county, postcode and country ISO code. It has only a no-argument constructor, so
 * callers fill it through setters, and every string starts null.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UpdateAddressRequest {

	/**
	 * A primitive long, so it is never null. It is 0 until set and is still written by the mapper.
	 */
	@JsonField(name = "address_id")
	private long addressId;

	@JsonField(name = "name")
	private String name;

	@JsonField(name = "surname")
	private String surname;

	/**
	 * address1, address2 and address3 are set separately. Any line left null is omitted from the
	 * JSON rather than sent as an empty string.
	 */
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
	 * Stored as given, with no check that it is a valid ISO code.
	 */
	@JsonField(name = "country_iso_code")
	private String countryIsoCode;

	// Constructors

	public UpdateAddressRequest() {}

	// Getters

	public long getAddressId() {
		return addressId;
	}

	public String getName() {
		return name;
	}

	public String getSurname() {
		return surname;
	}

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getAddress3() {
		return address3;
	}

	public String getCity() {
		return city;
	}

	public String getCounty() {
		return county;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getCountryIsoCode() {
		return countryIsoCode;
	}

	// Setters

	public void setAddressId(long addressId) {
		this.addressId = addressId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setCountryIsoCode(String countryIsoCode) {
		this.countryIsoCode = countryIsoCode;
	}

}
