/*
 * Starts a session from a SessionRequest and changes the currency or language through two POSTs.
 * The currency and language calls are typed as BaseResponse, so a non-zero status code in their
 * answer can be checked without a subtype.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.request.CurrencyRequest;
import com.taltaria.photoprinting.data.network.model.request.LanguageRequest;
import com.taltaria.photoprinting.data.network.model.request.SessionRequest;
import com.taltaria.photoprinting.data.network.model.response.BaseResponse;
import com.taltaria.photoprinting.data.network.model.response.SessionResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SessionApi {
    @POST("session-start")
    Single<SessionResponse> startSession(@Body SessionRequest request);

    /**
     * An Observable that emits one BaseResponse for the currency change.
     */
    @POST("user-set-currency")
    Observable<BaseResponse> setCurrency(@Body CurrencyRequest request);

    @POST("user-set-language")
    Observable<BaseResponse> setLanguage(@Body LanguageRequest request);
}
