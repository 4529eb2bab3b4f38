/*
 * LoganSquare converter between JSON strings and OrderStatus values; each direction goes through a
 * public parse or format helper that turns null into null.
 */
package com.taltaria.photoprinting.data.network.model.converter;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;
import com.taltaria.photoprinting.data.local.enums.OrderStatus;

import java.util.Locale;

public class OrderStatusConverter extends StringBasedTypeConverter<OrderStatus> {
    @Override
    public OrderStatus getFromString(String OrderStatus) {
        return parseOrderStatus(OrderStatus);
    }

    public OrderStatus parseOrderStatus(String orderStatus) {
        if (orderStatus == null) {
            return null;
        } else {
            // Locale.ROOT keeps upper-casing independent of the device locale; an unknown status
            // string makes valueOf throw IllegalArgumentException.
            return OrderStatus.valueOf(orderStatus.toUpperCase(Locale.ROOT));
        }
    }

    public String formatOrderStatus(OrderStatus orderStatus) {
        if (orderStatus == null) {
            return null;
        } else {
            return orderStatus.toString();
        }
    }

    @Override
    public String convertToString(OrderStatus object) {
        return formatOrderStatus(object);
    }
}
