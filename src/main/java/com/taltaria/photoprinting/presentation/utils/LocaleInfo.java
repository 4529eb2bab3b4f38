/*
 * Builds language-country codes such as "en-gb" and looks up ISO 4217 currency codes. The sources
 * are the context's configured locale, the JVM default locale, or a fixed UK English fallback.
 */
package com.taltaria.photoprinting.presentation.utils;

import android.content.Context;

import java.util.Currency;
import java.util.Locale;

public class LocaleInfo {
    public static String getLocaleCode(final Context context) {
        // Only the country is lowercased; a locale with no country gives a code ending in a bare
        // dash, such as "en-".
        final String country = context.getResources().getConfiguration().locale.getCountry();
        return String.format(
            "%s-%s",
            context.getResources().getConfiguration().locale.getLanguage(),
            country.toLowerCase()
        );
    }
    public static String getDefaultLocaleCode() {
        final Locale locale = new Locale("en", "GB");
        final String country = locale.getCountry();
        return String.format(
            "%s-%s",
            locale.getLanguage(),
            country.toLowerCase()
        );
    }
    public static String getCurrencyCode2(final Context context) {
        // Currency.getInstance throws IllegalArgumentException when the locale's country is not a
        // supported ISO 3166 code.
        final Currency currency = Currency.getInstance(context.getResources().getConfiguration().locale);
        return currency.getCurrencyCode();
    }
    public static String getDefaultCurrencyCode() {
        // The fixed en-GB locale gives "GBP".
        final Currency currency = Currency.getInstance(new Locale("en", "GB"));
        return currency.getCurrencyCode();
    }

    /**
     * Reads the JVM default locale and not the context configuration, so the result can differ
     * from getLocaleCode.
     */
    public static String getSystemLocaleCode() {
        return String.format(
            "%s-%s",
            Locale.getDefault().getLanguage(),
            Locale.getDefault().getCountry().toLowerCase()
        );
    }
}
