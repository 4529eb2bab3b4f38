/*
 * Fetches products through a POST whose JSON body carries the query parameters.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.request.ProductParamRequest;
import com.taltaria.photoprinting.data.network.model.response.ProductListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProductApi {
    @POST("product-get")
    Observable<ProductListResponse> getProducts(@Body ProductParamRequest request);
}
