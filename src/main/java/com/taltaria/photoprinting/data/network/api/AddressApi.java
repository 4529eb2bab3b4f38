/*
 * Declares the Retrofit endpoints for the user's address book: one GET that lists it and three
 * POSTs that add, remove or update an entry from a JSON request body. Retrofit resolves each path
 * against the base URL it was built with.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.request.AddAddressRequest;
import com.taltaria.photoprinting.data.network.model.request.DeleteAddressRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateAddressRequest;
import com.taltaria.photoprinting.data.network.model.response.AddAddressResponse;
import com.taltaria.photoprinting.data.network.model.response.AddressBookResponse;
import com.taltaria.photoprinting.data.network.model.response.DeleteAddressResponse;
import com.taltaria.photoprinting.data.network.model.response.UpdateAddressResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AddressApi {
    /**
     * The only Observable here; the others are Single, so each of those emits one response or one
     * error.
     */
    @GET("user-address-book")
    Observable<AddressBookResponse> getAddressBook();

    @POST("user-add-address")
    Single<AddAddressResponse> addAddress(@Body AddAddressRequest request);

    @POST("user-remove-address")
    Single<DeleteAddressResponse> removeAddress(@Body DeleteAddressRequest request);

    @POST("user-update-address")
    Single<UpdateAddressResponse> updateAddress(@Body UpdateAddressRequest request);
}
