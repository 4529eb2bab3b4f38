/*
 * Pairs an order id with its uploading status; both are set once in the constructor and are only
 * read afterwards.
 */
package com.taltaria.photoprinting.presentation.model.upload;

import com.taltaria.photoprinting.data.local.enums.OrderUploadingStatus;

public class OrderUploadRecord {
    private long orderId;
    private OrderUploadingStatus status;

    public OrderUploadRecord(long orderId, OrderUploadingStatus status) {
        this.orderId = orderId;
        this.status = status;
    }
    public long getOrderId() { return orderId; }
    public OrderUploadingStatus getStatus() { return status; }
}
