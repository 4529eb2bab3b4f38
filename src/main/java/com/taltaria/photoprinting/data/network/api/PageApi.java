/*
 * Fetches the page map through a POST with no request body.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.response.PageMapResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface PageApi {
    @POST("helper-get-pages")
    Observable<PageMapResponse> getPages();
}
