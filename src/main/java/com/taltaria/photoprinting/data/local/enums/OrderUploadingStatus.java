/*
 * Upload stages of an order, each with a display string from getLocalizedValue; UNDEFINED returns
 * null.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum OrderUploadingStatus {
    UNDEFINED(null), ADDED("Added"), PAID("Paid"), UPLOADING("Uploading");

    private String mLocalizedValue;

    OrderUploadingStatus(String localizedValue) {
        mLocalizedValue = localizedValue;
    }

    public String getLocalizedValue() {
        return mLocalizedValue;
    }
}
