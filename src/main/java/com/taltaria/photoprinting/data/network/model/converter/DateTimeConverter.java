/*
 * LoganSquare date converter that parses and formats dates with the pattern yyyy-MM-dd HH:mm:ss,
 * an English locale and the default time zone.
 */
package com.taltaria.photoprinting.data.network.model.converter;

import com.bluelinelabs.logansquare.typeconverters.DateTypeConverter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeConverter extends DateTypeConverter {
    @Override
    public DateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }
}
