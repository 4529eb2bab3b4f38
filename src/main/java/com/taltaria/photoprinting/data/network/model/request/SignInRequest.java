/*
 * Carries the username and password for signing in. Both start null, and the mapper omits
 * whichever is still null, so only credentials that were set reach the JSON body.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SignInRequest extends PlaceholderRequest {

	@JsonField(name = "username")
	private String username;

	@JsonField(name = "password")
	private String password;

	// Getters

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	// Setters

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
