/*
 * Stores ProductType as its upper-cased constant name and reads it back ignoring case; null maps
 * to null.
 */
package com.taltaria.photoprinting.data.local.converter;

import com.taltaria.photoprinting.data.local.enums.ProductType;

public class ProductTypeConverter {
    public static String productTypeToString(final ProductType productType) {
        return productType == null ? null : productType.name().toUpperCase();
    }

    /**
     * A name that matches no ProductType constant makes valueOf throw IllegalArgumentException.
     */
    public static ProductType stringToProductType(final String value) {
        return value == null ? null : ProductType.valueOf(value.toUpperCase());
    }
}
