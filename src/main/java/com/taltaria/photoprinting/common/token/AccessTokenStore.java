package com.taltaria.photoprinting.common.token;

/**
 * Access token storage mechanism.
 *
 */
public interface AccessTokenStore {
	/**
	 * Set access token.
	 */
	void setAccessToken(String accessToken);

	/**
	 * Get access token.
	 */
	String getAccessToken();

}
