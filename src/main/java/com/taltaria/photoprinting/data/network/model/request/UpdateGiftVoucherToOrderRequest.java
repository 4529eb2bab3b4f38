/*
 * Extends the gift-voucher add request with one order_product_id number; its mapper writes that
 * key first, then the inherited fields.
 */
package com.taltaria.photoprinting.data.network.model.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UpdateGiftVoucherToOrderRequest extends AddGiftVoucherToOrderRequest {

	@JsonField(name = "order_product_id")
	private long orderProductId;

	public UpdateGiftVoucherToOrderRequest() {
	}

	public long getOrderProductId() {
		return orderProductId;
	}

	public void setOrderProductId(long orderProductId) {
		this.orderProductId = orderProductId;
	}
}
