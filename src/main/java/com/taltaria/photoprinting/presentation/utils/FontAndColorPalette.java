/*
 * Maps font display names to bundled font resources and gives a fixed list of hex colour strings.
 * Names are matched exactly and case-sensitively, and any name not listed falls back to the Arial
 * Unicode font.
 */
package com.taltaria.photoprinting.presentation.utils;

import com.taltaria.photoprinting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontAndColorPalette {
    public static final String[] COLORS = {
        "#87919b",
        "#ffffff",
        "#0A0203",
        "#000080",
        "#7a0026",
        "#482365",
        "#ea002a",
        "#8293dc",
        "#40d1b0",
        "#30d6ff"
    };

    public static int fontResourceFor(final String fontName) {
        // A switch on a null String throws NullPointerException, so the caller must pass a name.
        switch (fontName) {
            case "Arial Unicode":
                return R.font.arial_unicode;
            case "Abril Text":
                return R.font.abril_text;
            case "FF Market":
                return R.font.ff_market;
            case "Grafolita Script":
                return R.font.grafolita_script;
            case "Industry Inc 3D":
                return R.font.industry_inc_3d;
            case "Museo Sans Rounded":
                return R.font.museo_sans_rounded;
            case "OCR-A Std":
                return R.font.acr_a_std;
            default:
                return R.font.arial_unicode;
        }
    }

    public static List<String> getColors() {
        // Returns a new ArrayList copy, so callers can add or remove entries without changing
        // COLORS.
        return new ArrayList<>(Arrays.asList(COLORS));
    }
}
