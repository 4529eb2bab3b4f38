/*
 * Builds a display name from the build's manufacturer and model, leaving the manufacturer out when
 * the model already starts with it.
 */
package com.taltaria.photoprinting.common.util;

import android.os.Build;

/**
 * Names the device for the contact-us details file, e.g. "Google Pixel 3".
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // The prefix test ignores case: manufacturer 'abc' with model 'ABC x1' gives 'ABC x1'. An
        // empty manufacturer always matches, so only the model is returned.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    private static String capitalize(String text) {
        if (text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
