/*
 * Converts ProductSizeOrientation to its upper-cased constant name and back, letting null through
 * unchanged in both directions.
 */
package com.taltaria.photoprinting.data.local.converter;

import com.taltaria.photoprinting.data.local.enums.ProductSizeOrientation;

public class ProductSizeOrientationConverter {
    public static String productSizeOrientationToString(final ProductSizeOrientation productSizeOrientation) {
        return productSizeOrientation == null ? null : productSizeOrientation.name().toUpperCase();
    }

    /**
     * Upper-cases the input before valueOf, so case in stored text does not matter; a name outside
     * the enum throws IllegalArgumentException.
     */
    public static ProductSizeOrientation stringToProductSizeOrientation(final String value) {
        return value == null ? null : ProductSizeOrientation.valueOf(value.toUpperCase());
    }
}
