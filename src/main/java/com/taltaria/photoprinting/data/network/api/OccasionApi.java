/*
 * Fetches the occasion list through one GET, answered as an OccasionListResponse.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.response.OccasionListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface OccasionApi {
    @GET("helper-get-occasions")
    Observable<OccasionListResponse> getOccasions();
}
