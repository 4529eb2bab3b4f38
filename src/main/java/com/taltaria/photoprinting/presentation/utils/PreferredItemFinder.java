/*
 * Picks one GeoLocation from a list by comparing each item's address string with currency codes
 * from LocaleInfo. Items that match the device locale's currency come first, then those that match
 * the fixed default currency. The first item of the combined list is returned, or null when
 * nothing matches.
 */
package com.taltaria.photoprinting.presentation.utils;

import android.content.Context;

import com.taltaria.photoprinting.presentation.model.GeoLocation;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PreferredItemFinder {
    public static GeoLocation findPreferredItem(
        final Context context,
        final List<GeoLocation> items
    ) {
        final String currencyCode = LocaleInfo.getCurrencyCode2(context);
        final String defaultCurrencyCode = LocaleInfo.getDefaultCurrencyCode();

        final Collection<GeoLocation> col = CollectionUtils.select(
            items,
            (item) -> matchesCurrency(currencyCode, item)
        );

        // Default-currency matches go after local ones, so a local match always wins; if the two
        // codes are equal, each match appears twice, but the first element stays the same.
        CollectionUtils.addAll(col, CollectionUtils.select(
            items,
            (item) -> matchesDefaultCurrency(defaultCurrencyCode, item)
        ));

        final List<GeoLocation> filteredItems = new ArrayList<>(col);

        if (filteredItems.size() > 0) {
            return filteredItems.get(0);
        }

        return null;
    }

    private static boolean matchesCurrency(
        final String currencyCode,
        final GeoLocation item
    ) {
        // An item with a null address throws NullPointerException here.
        return item.getAddress().equals(currencyCode);
    }

    private static boolean matchesDefaultCurrency(
        final String currencyCode,
        final GeoLocation item
    ) {
        return item.getAddress().equals(currencyCode);
    }
}
