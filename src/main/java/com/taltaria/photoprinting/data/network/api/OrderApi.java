/*
 * Declares the order endpoints: past orders and their details, plus the current order. Every call
 * that changes the current order's items, discount or gift voucher answers with an
 * OrderBucketResponse, so callers can replace their copy of the order with that result. Checkout
 * and a JSON image upload complete the set, and all calls return Observable.
 */
package com.taltaria.photoprinting.data.network.api;

import com.taltaria.photoprinting.data.network.model.request.AddDiscountToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.AddGiftVoucherToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.AddItemToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.CheckoutRequest;
import com.taltaria.photoprinting.data.network.model.request.OrderDetailsRequest;
import com.taltaria.photoprinting.data.network.model.request.RemoveItemFromOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateGiftVoucherToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateItemInOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.UploadRequest;
import com.taltaria.photoprinting.data.network.model.response.CheckoutResponse;
import com.taltaria.photoprinting.data.network.model.response.OrderBucketResponse;
import com.taltaria.photoprinting.data.network.model.response.OrderDetailsResponse;
import com.taltaria.photoprinting.data.network.model.response.OrderListResponse;
import com.taltaria.photoprinting.data.network.model.response.OrderMediaResponse;
import com.taltaria.photoprinting.data.network.model.response.UploadResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface OrderApi {
    /**
     * Lists the user's past orders, unlike getOrder, which returns the single current order.
     */
    @GET("user-get-orders")
    Observable<OrderListResponse> getOrders();
    /**
     * No parameter identifies the order, so the server decides which current order to return.
     */
    @GET("order-get")
    Observable<OrderBucketResponse> getOrder();
    /**
     * A GET with no body; it answers with the updated order, just like addDiscount.
     */
    @GET("order-remove-discount")
    Observable<OrderBucketResponse> removeDiscount();

    /**
     * Adds an item and answers with the whole updated order rather than only the new item.
     */
    @POST("order-add-item")
    Observable<OrderBucketResponse> addItem(@Body AddItemToOrderRequest request);
    @POST("user-get-order-details")
    Observable<OrderDetailsResponse> getOrderDetails(@Body OrderDetailsRequest request);
    @POST("order-update-item")
    Observable<OrderBucketResponse> updateItem(@Body UpdateItemInOrderRequest request);
    /**
     * Sent as a POST with no request body.
     */
    @POST("order-get-media")
    Observable<OrderMediaResponse> getOrderMedia();
    @POST("order-remove-item")
    Observable<OrderBucketResponse> removeItem(@Body RemoveItemFromOrderRequest request);
    @POST("order-add-discount")
    Observable<OrderBucketResponse> addDiscount(@Body AddDiscountToOrderRequest request);
    @POST("order-add-gift")
    Observable<OrderBucketResponse> addGiftVoucher(@Body AddGiftVoucherToOrderRequest request);
    @POST("order-update-gift")
    Observable<OrderBucketResponse> updateGiftVoucher(@Body UpdateGiftVoucherToOrderRequest request);
    @POST("order-checkout")
    Observable<CheckoutResponse> checkout(@Body CheckoutRequest request);
    /**
     * Same path as ImageUploadApi.uploadImageMultipart, but this call sends a JSON body instead of
     * multipart parts.
     */
    @POST("image-upload")
    Observable<UploadResponse> uploadImage(@Body UploadRequest request);
}
