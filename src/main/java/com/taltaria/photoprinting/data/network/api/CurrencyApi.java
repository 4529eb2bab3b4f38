/*
 * Fetches the currency list through one GET, answered as a CurrencyListResponse.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.response.CurrencyListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CurrencyApi {
    @GET("helper-get-currencies")
    Observable<CurrencyListResponse> getCurrencies();
}
