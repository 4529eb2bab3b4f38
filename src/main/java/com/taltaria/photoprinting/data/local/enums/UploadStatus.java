/*
 * Upload states. countByStatus stores their upper-cased names, while getLocalizedValue gives
 * display text, which is null for UNDEFINED.
 */
package com.taltaria.photoprinting.data.local.enums;

public enum UploadStatus {
    UNDEFINED(null), ADDED("Added"), UPLOADED("Uploaded"), PENDING("Pending");

    private String mLocalizedValue;

    UploadStatus(String localizedValue) {
        mLocalizedValue = localizedValue;
    }

    public String getLocalizedValue() {
        return mLocalizedValue;
    }
}
