/*
 * LoganSquare converter for ProductType: strings are upper-cased and looked up by enum name, enums
 * are written with toString, and null stays null.
 */
package com.taltaria.photoprinting.data.network.model.converter;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.taltaria.photoprinting.data.local.enums.ProductType;

import java.util.Locale;

public class ProductTypeConverter extends StringBasedTypeConverter<ProductType> {
    @Override
    public ProductType getFromString(String productType) {
        return parseProductType(productType);
    }

    public ProductType parseProductType(String productTypeString) {
        if (productTypeString == null) {
            return null;
        } else {
            // Any casing of a constant name is accepted; unrecognised text fails with
            // IllegalArgumentException instead of yielding null.
            return ProductType.valueOf(productTypeString.toUpperCase(Locale.ROOT));
        }
    }

    public String formatProductType(ProductType productType) {
        if (productType == null) {
            return null;
        } else {
            // The output is whatever the enum's toString returns.
            return productType.toString();
        }
    }

    @Override
    public String convertToString(ProductType object) {
        return formatProductType(object);
    }
}
