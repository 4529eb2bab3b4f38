/*
 * Fetches the language list through one GET, answered as a LanguageListResponse.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.response.LanguageListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface LanguageApi {
    @GET("helper-get-languages")
    Observable<LanguageListResponse> getLanguages();
}
