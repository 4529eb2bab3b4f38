/*
 * LoganSquare converter that maps JSON strings to ProductImageType by upper-casing and enum
 * lookup, and back through toString; null stays null in both directions.
 */
package com.taltaria.photoprinting.data.network.model.converter;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.taltaria.photoprinting.data.local.enums.ProductImageType;

import java.util.Locale;

public class ProductImageTypeConverter extends StringBasedTypeConverter<ProductImageType> {
    @Override
    public ProductImageType getFromString(String productImageType) {
        return parseProductImageType(productImageType);
    }

    public ProductImageType parseProductImageType(String imageType) {
        if (imageType == null) {
            return null;
        } else {
            // Upper-casing with Locale.ROOT avoids locale-specific letter changes; a value with no
            // matching constant raises IllegalArgumentException from valueOf.
            return ProductImageType.valueOf(imageType.toUpperCase(Locale.ROOT));
        }
    }

    public String formatProductImageType(ProductImageType imageType) {
        if (imageType == null) {
            return null;
        } else {
            return imageType.toString();
        }
    }

    @Override
    public String convertToString(ProductImageType object) {
        return formatProductImageType(object);
    }
}
