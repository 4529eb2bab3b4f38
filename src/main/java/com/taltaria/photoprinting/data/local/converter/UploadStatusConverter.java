/*
 * Stores UploadStatus as its upper-cased constant name and restores it case-insensitively; null
 * stays null.
 */
package com.taltaria.photoprinting.data.local.converter;

import com.taltaria.photoprinting.data.local.enums.UploadStatus;

public class UploadStatusConverter {
    public static String uploadStatusToString(final UploadStatus uploadStatus) {
        return uploadStatus == null ? null : uploadStatus.name().toUpperCase();
    }

    /**
     * A stored value naming no UploadStatus constant makes valueOf throw IllegalArgumentException.
     */
    public static UploadStatus stringToUploadStatus(final String value) {
        return value == null ? null : UploadStatus.valueOf(value.toUpperCase());
    }
}
