/*
 * Reports whether the device's build.prop holds any of three MIUI properties, and treats a failed
 * read as not MIUI.
 */
package com.taltaria.photoprinting.presentation.utils.system;

import java.io.IOException;

public class MiuiDetector {

    // Any of these system properties marks a MIUI build
    public static boolean isMiui() {
        try {
            BuildPropReader reader = BuildPropReader.open();

            return (
                reader.getProperty("ro.miui.ui.version.code", null) != null ||
                reader.getProperty("ro.miui.ui.version.name", null) != null ||
                reader.getProperty("ro.miui.internal.storage", null) != null
            );
        }
        catch (final IOException ignored) {
            // An unreadable build.prop gives false instead of passing the exception on to the
            // caller.
            return false;
        }
    }

}
