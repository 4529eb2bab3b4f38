/*
 * LoganSquare converter between JSON strings and DiscountAmountType values. Reading upper-cases
 * the text with Locale.ROOT before the enum lookup, and writing uses the enum's toString; both
 * directions turn null into null.
 */
package com.taltaria.photoprinting.data.network.model.converter;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.taltaria.photoprinting.data.local.enums.DiscountAmountType;

import java.util.Locale;

public class DiscountAmountTypeConverter extends StringBasedTypeConverter<DiscountAmountType> {
    @Override
    public DiscountAmountType getFromString(String discountAmountType) {
        return parseDiscountAmountType(discountAmountType);
    }

    public DiscountAmountType parseDiscountAmountType(String discountAmountType) {
        if (discountAmountType == null) {
            return null;
        } else {
            // Any casing of a constant name matches; text that names no constant makes valueOf
            // throw IllegalArgumentException.
            return DiscountAmountType.valueOf(discountAmountType.toUpperCase(Locale.ROOT));
        }
    }

    public String formatDiscountAmountType(DiscountAmountType discountAmountType) {
        if (discountAmountType == null) {
            return null;
        } else {
            return discountAmountType.toString();
        }
    }

    @Override
    public String convertToString(DiscountAmountType object) {
        return formatDiscountAmountType(object);
    }
}
