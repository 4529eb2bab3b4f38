/*
 * Keeps one access token in memory and mirrors it to private shared preferences, loading it once
 * when the store is built so a saved token survives restarts.
 */
package com.taltaria.photoprinting.common.token;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences access token storage.
 *
 */
public class SharedPrefsAccessTokenStore implements AccessTokenStore {

	private Context context;

	private SharedPreferences preferences;

	private String accessToken;

	public SharedPrefsAccessTokenStore(Context context) {
		this.context = context;
		preferences = this.context.getSharedPreferences("inst_preferences",
				Context.MODE_PRIVATE);
		accessToken = preferences.getString("access_token", null);
	}

	@Override
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
		// apply writes in the background, and reads come from the field, so a later write made
		// through another instance is not seen here.
		preferences.edit().putString("access_token", this.accessToken).apply();
	}

	@Override
	public String getAccessToken() {
		return accessToken;
	}

}
