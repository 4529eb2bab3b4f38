/*
 * Holds public key, platform, language and currency values as plain strings, and extends
 * PlaceholderRequest. No constructor is declared, so every field starts null, and the mapper
 * leaves out of its JSON any field that is still null.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SessionRequest extends PlaceholderRequest {

	@JsonField(name = "public_key")
	private String publicKey;

	@JsonField(name = "platform")
	private String platform;

	@JsonField(name = "language")
	private String language;

	@JsonField(name = "currency")
	private String currency;

	// Getters

	public String getPublicKey() {
		return publicKey;
	}

	public String getPlatform() {
		return platform;
	}

	public String getLanguage() {
		return language;
	}

	public String getCurrency() {
		return currency;
	}

	// Setters

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

}
