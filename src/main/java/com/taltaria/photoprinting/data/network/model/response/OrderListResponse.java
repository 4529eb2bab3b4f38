/*
 * Carries the orders found under data beside the base response fields; orders stays null when data
 * is absent or not an array.
 */
package com.taltaria.photoprinting.data.network.model.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.util.List;

@JsonObject
public class OrderListResponse extends BaseResponse {
    @JsonField(name = "data")
    private List<OrderResponse> orders;

    public List<OrderResponse> getOrders() { return orders; }
    public void setOrders(List<OrderResponse> orders) { this.orders = orders; }
}
