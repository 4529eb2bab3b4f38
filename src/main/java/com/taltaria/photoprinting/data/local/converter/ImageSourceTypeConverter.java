/*
 * Persists ImageSourceType as an upper-cased constant name and restores it, with null left
 * unchanged.
 */
package com.taltaria.photoprinting.data.local.converter;

import com.taltaria.photoprinting.data.local.enums.ImageSourceType;

public class ImageSourceTypeConverter {
    public static String imageSourceTypeToString(final ImageSourceType imageSourceType) {
        return imageSourceType == null ? null : imageSourceType.name().toUpperCase();
    }

    /**
     * Input is upper-cased before lookup, so stored text in any case resolves; an unknown name
     * still makes valueOf throw IllegalArgumentException.
     */
    public static ImageSourceType stringToImageSourceType(final String value) {
        return value == null ? null : ImageSourceType.valueOf(value.toUpperCase());
    }
}
