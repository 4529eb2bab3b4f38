/*
 * API configuration whose base URL can be overridden through a system property.
 */
package com.taltaria.photoprinting.data.network.config;

public class InstagramApiConfig extends ApiConfig {

    public String getBaseUrl() {
        return System.getProperty("photoprinting.instagram_api_url", "https://api.instagram.com/");
    }
}
