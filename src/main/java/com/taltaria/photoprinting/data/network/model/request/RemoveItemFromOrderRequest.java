/*
 * Names the order line through order_product_id. With only a no-argument constructor, callers must
 * use setOrderProductId, or 0 is sent.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class RemoveItemFromOrderRequest {

	@JsonField(name = "order_product_id")
	private long orderProductId;

	// Constructors

	public RemoveItemFromOrderRequest() {}

	// Getters

	public long getOrderProductId() {
		return orderProductId;
	}

	// Setters

	public void setOrderProductId(long orderProductId) {
		this.orderProductId = orderProductId;
	}

}
