/*
 * Carries the username for a password reset and extends PlaceholderRequest. The one-argument
 * constructor sets the username directly, while the empty constructor leaves it null until
 * setUsername is called.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ResetPasswordRequest extends PlaceholderRequest {

	@JsonField(name = "username")
	private String username;

	// Constructors

	public ResetPasswordRequest() {}

	public ResetPasswordRequest(String username) {
		this.username = username;
	}

	// Getters

	public String getUsername() {
		return username;
	}

	// Setters

	public void setUsername(String username) {
		this.username = username;
	}

}
