/*
 * Converts OrderStatus to its upper-cased name for storage and back again case-insensitively, with
 * null passed through.
 */
package com.taltaria.photoprinting.data.local.converter;

import com.taltaria.photoprinting.data.local.enums.OrderStatus;

public class OrderStatusConverter {
    public static String orderStatusToString(final OrderStatus orderStatus) {
        return orderStatus == null ? null : orderStatus.name().toUpperCase();
    }

    /**
     * Text naming no OrderStatus constant makes valueOf throw IllegalArgumentException rather than
     * return null.
     */
    public static OrderStatus stringToOrderStatus(final String value) {
        return value == null ? null : OrderStatus.valueOf(value.toUpperCase());
    }
}
