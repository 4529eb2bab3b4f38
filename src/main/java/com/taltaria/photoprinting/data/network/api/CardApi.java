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
     * Answers with the saved card. Remove is typed Object, so the BaseResponse code check in the
     * adapter does not apply to it.
     */
    @POST("user-add-card")
    Single<CardResponse> addCard(@Body AddCardRequest request);

    @GET("user-remove-card")
    Single<Object> removeCard();
}
