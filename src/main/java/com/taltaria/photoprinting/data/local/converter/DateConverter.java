/*
 * Converts between Date and epoch-millisecond Long values so dates can be stored as numbers; null
 * passes through unchanged in both directions.
 */
package com.taltaria.photoprinting.data.local.converter;

import java.util.Date;

public class DateConverter {
    public static Long dateToTimestamp(final Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date timestampToDate(final Long value) {
        return value == null ? null : new Date(value);
    }
}
