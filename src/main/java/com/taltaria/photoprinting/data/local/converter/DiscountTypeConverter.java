/*
 * Converts DiscountType to and from its upper-cased constant name, keeping null as null.
 */
package com.taltaria.photoprinting.data.local.converter;

import com.taltaria.photoprinting.data.local.enums.DiscountType;

public class DiscountTypeConverter {
    public static String discountTypeToString(final DiscountType discountType) {
        return discountType == null ? null : discountType.name().toUpperCase();
    }

    /**
     * Matching is case-sensitive; text that names no constant makes valueOf throw
     * IllegalArgumentException.
     */
    public static DiscountType stringToDiscountType(final String value) {
        return value == null ? null : DiscountType.valueOf(value);
    }
}
