/*
 * Adds a single order_product_id long to the add-item request; it stays 0 when parsed JSON has no
 * such key.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UpdateItemInOrderRequest extends AddItemToOrderRequest {

	@JsonField(name = "order_product_id")
	private long orderProductId;

	public UpdateItemInOrderRequest() {
	}

	public long getOrderProductId() {
		return orderProductId;
	}

	public void setOrderProductId(long orderProductId) {
		this.orderProductId = orderProductId;
	}
}
