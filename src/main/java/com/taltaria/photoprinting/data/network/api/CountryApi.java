/*
 * Fetches the country list through one GET, answered as a CountryListResponse.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.response.CountryListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CountryApi {
    @GET("helper-get-countries")
    Observable<CountryListResponse> getCountries();
}
