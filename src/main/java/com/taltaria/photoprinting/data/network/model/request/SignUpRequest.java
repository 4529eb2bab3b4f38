/*
 * Collects sign-up details: name, surname, email and password as strings, plus the accept_terms
 * and subscribe flags. It extends PlaceholderRequest. No constructor is declared, so the strings
 * start null and both flags start false.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SignUpRequest extends PlaceholderRequest {

	@JsonField(name = "name")
	private String name;

	@JsonField(name = "surname")
	private String surname;

	@JsonField(name = "email")
	private String email;

	@JsonField(name = "password")
	private String password;

	/**
	 * A primitive flag cannot be absent, so an untouched request still serializes accept_terms as
	 * false.
	 */
	@JsonField(name = "accept_terms")
	private boolean acceptTerms;

	/**
	 * Like acceptTerms, this is always sent, and it is false unless setSubscribe(true) is called.
	 */
	@JsonField(name = "subscribe")
	private boolean subscribe;

	// Getters

	public String getName() {
		return name;
	}

	public String getSurname() {
		return surname;
	}

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}

	public boolean getAcceptTerms() {
		return acceptTerms;
	}

	public boolean getSubscribe() {
		return subscribe;
	}

	// Setters

	public void setName(String name) {
		this.name = name;
	}
	
	public void setSurname(String surname) {
		this.surname = surname;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setAcceptTerms(boolean acceptTerms) {
		this.acceptTerms = acceptTerms;
	}

	public void setSubscribe(boolean subscribe) {
		this.subscribe = subscribe;
	}
	
}
