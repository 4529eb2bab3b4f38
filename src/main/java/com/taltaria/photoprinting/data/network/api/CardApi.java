package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.request.AddCardRequest;
import com.taltaria.photoprinting.data.network.model.response.CardResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Card endpoints, all Single.
 */
public interface CardApi {
    @GET("user-get-card")
    Single<CardResponse> getCard();

    /**
     * Add and remove are typed Object, so the BaseResponse code check in the adapter does not
     * apply to them.
     */
    @POST("user-add-card")
    Single<Object> addCard(@Body AddCardRequest request);

    @GET("user-remove-card")
    Single<Object> removeCard();
}
