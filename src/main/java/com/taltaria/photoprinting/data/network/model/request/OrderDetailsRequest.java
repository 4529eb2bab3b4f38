/*
 * Holds the order-product id sent as order_product_id. It is a primitive long, so it is 0 until
 * set and is never absent from the mapper's output.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class OrderDetailsRequest {

	@JsonField(name = "order_product_id")
	private long orderProductId;

	// Constructors

	public OrderDetailsRequest() {}

	public OrderDetailsRequest(long orderProductId) {
		this.orderProductId = orderProductId;
	}

	// Getters

	public long getOrderProductId() {
		return orderProductId;
	}

	// Setters

	public void setOrderProductId(long orderProductId) {
		this.orderProductId = orderProductId;
	}

}
