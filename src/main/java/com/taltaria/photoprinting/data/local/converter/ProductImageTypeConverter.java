/*
 * Maps ProductImageType to an upper-cased constant name for storage and back, with null kept as
 * null.
 */
package com.taltaria.photoprinting.data.local.converter;

import com.taltaria.photoprinting.data.local.enums.ProductImageType;

public class ProductImageTypeConverter {
    public static String productImageTypeToString(final ProductImageType productImageType) {
        return productImageType == null ? null : productImageType.name().toUpperCase();
    }

    /**
     * Because both input and the written form are upper-cased, a stored value resolves only when
     * the matching constant is declared in upper case.
     */
    public static ProductImageType stringToProductImageType(final String value) {
        return value == null ? null : ProductImageType.valueOf(value.toUpperCase());
    }
}
