/*
 * Converts the presentation-layer SizeUnit enum to an upper-cased name and back, with null passed
 * through.
 */
package com.taltaria.photoprinting.data.local.converter;

import com.taltaria.photoprinting.presentation.enums.SizeUnit;

public class SizeUnitConverter {
    public static String sizeUnitToString(final SizeUnit discountAmountType) {
        return discountAmountType == null ? null : discountAmountType.name().toUpperCase();
    }

    /**
     * Lookup ignores case; text naming no SizeUnit constant makes valueOf throw
     * IllegalArgumentException.
     */
    public static SizeUnit stringToSizeUnit(final String value) {
        return value == null ? null : SizeUnit.valueOf(value.toUpperCase());
    }
}
