/*
 * Stores DiscountAmountType as its upper-cased constant name and reads it back; null maps to null.
 */
package com.taltaria.photoprinting.data.local.converter;

import com.taltaria.photoprinting.data.local.enums.DiscountAmountType;

public class DiscountAmountTypeConverter {
    public static String discountAmountTypeToString(final DiscountAmountType discountAmountType) {
        return discountAmountType == null ? null : discountAmountType.name().toUpperCase();
    }

    /**
     * Input is not upper-cased here, so it must match a constant name exactly or valueOf throws
     * IllegalArgumentException.
     */
    public static DiscountAmountType stringToDiscountAmountType(final String value) {
        return value == null ? null : DiscountAmountType.valueOf(value);
    }
}
