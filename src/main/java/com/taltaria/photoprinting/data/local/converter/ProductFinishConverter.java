/*
 * Stores the presentation-layer ProductFinish enum as an upper-cased name and reads it back
 * ignoring case; null stays null.
 */
package com.taltaria.photoprinting.data.local.converter;

import com.taltaria.photoprinting.presentation.enums.ProductFinish;

public class ProductFinishConverter {
    public static String productFinishToString(final ProductFinish productFinish) {
        return productFinish == null ? null : productFinish.name().toUpperCase();
    }

    /**
     * Any name outside the enum makes valueOf throw IllegalArgumentException.
     */
    public static ProductFinish stringToProductFinish(final String value) {
        return value == null ? null : ProductFinish.valueOf(value.toUpperCase());
    }
}
