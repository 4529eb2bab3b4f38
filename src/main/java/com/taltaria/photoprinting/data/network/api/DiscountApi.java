/*
 * Fetches the available discount codes through one GET, answered as a DiscountListResponse.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.response.DiscountListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface DiscountApi {
    @GET("helper-get-discount-codes")
    Observable<DiscountListResponse> getDiscountCodes();
}
