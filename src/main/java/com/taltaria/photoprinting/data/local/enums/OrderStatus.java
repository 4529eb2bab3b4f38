/*
 * Order states, each holding a display string returned by getLocalizedValue; UNDEFINED holds null,
 * so callers must handle null.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum OrderStatus {
    UNDEFINED(null), PENDING("Pending"), RECEIVED("Received"), SHIPPED("Shipped"),
    CANCELLED("Cancelled"), REFUNDED("Refunded");

    private String mLocalizedValue;

    OrderStatus(String localizedValue) {
        mLocalizedValue = localizedValue;
    }

    public String getLocalizedValue() {
        return mLocalizedValue;
    }
}
