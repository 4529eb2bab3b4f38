/*
 * Holds four optional strings sent under the keys name, surname, email and phone; any left null
 * are left out of the JSON its mapper writes.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UpdateUserRequest {

	@JsonField(name = "name")
	private String name;

	@JsonField(name = "surname")
	private String surname;

	@JsonField(name = "email")
	private String email;

	@JsonField(name = "phone")
	private String phone;

	public UpdateUserRequest() {
	}

	/**
	 * Stores the arguments as given, in the order name, surname, email, phone; pass null for a
	 * value that should be left out of the request.
	 */
	public UpdateUserRequest(String name, String surname, String email, String phone) {
		this.name = name;
		this.surname = surname;
		this.email = email;
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
