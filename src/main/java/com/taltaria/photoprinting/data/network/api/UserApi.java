/*
 * Account endpoints: login, registration, password change and reset, reading and updating the
 * user's details, logout, and ending the session. Except for getUserDetails, every call answers
 * with a SimpleResponse. Login and getUserDetails are Observable; every other call is a Single.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.request.ChangePasswordRequest;
import com.taltaria.photoprinting.data.network.model.request.ResetPasswordRequest;
import com.taltaria.photoprinting.data.network.model.request.SignInRequest;
import com.taltaria.photoprinting.data.network.model.request.SignUpRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateUserRequest;
import com.taltaria.photoprinting.data.network.model.response.SimpleResponse;
import com.taltaria.photoprinting.data.network.model.response.UserResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserApi {
    /**
     * A GET with no body; compare endSession below, which uses a separate path.
     */
    @GET("user-logout")
    Single<SimpleResponse> logout();

    @GET("user-get-details")
    Observable<UserResponse> getUserDetails();

    /**
     * Login and getUserDetails are the only Observable calls in this interface.
     */
    @POST("user-login")
    Observable<SimpleResponse> login(@Body SignInRequest request);

    @POST("user-password-change")
    Single<SimpleResponse> changePassword(@Body ChangePasswordRequest request);

    @POST("user-password-reset")
    Single<SimpleResponse> resetPassword(@Body ResetPasswordRequest request);

    @POST("user-register")
    Single<SimpleResponse> register(@Body SignUpRequest request);

    @POST("user-update-details")
    Single<SimpleResponse> updateUserDetails(@Body UpdateUserRequest request);

    /**
     * A GET to session-end, separate from the user-logout call above.
     */
    @GET("session-end")
    Single<SimpleResponse> endSession();
}
