/*
 * Base settings for building an API client, which subclasses override. It supplies the
 * interceptors (the response-status rewriter, then BASIC logging), a limit of 40 connections and
 * the auth header name. The access token is null here, so no token is set by default.
 */
package com.taltaria.photoprinting.data.network.config;

import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class ApiConfig {
    public List<Interceptor> createInterceptors() {
        return Arrays.asList(new BaseResponseInterceptor(), createLoggingInterceptor());
    }

    protected Interceptor createLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }

    public int getMaxConnections() {
        return 40;
    }

    protected String getAuthHeaderName() {
        return "Access-Token";
    }

    protected String getAccessToken() {
        return null;
    }
}
