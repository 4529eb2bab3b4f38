/*
 * Fetches the label list through one GET, answered as a LabelListResponse.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.response.LabelListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface LabelApi {
    @GET("helper-get-labels")
    Observable<LabelListResponse> getLabels();
}
