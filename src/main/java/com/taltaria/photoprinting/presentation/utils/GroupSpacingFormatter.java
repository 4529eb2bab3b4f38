/*
 * Adds TrailingSpaceSpan marks to editable text at fixed positions, so the characters show in
 * groups of four with a gap between groups.
 */
package com.taltaria.photoprinting.presentation.utils;

import android.text.Editable;
import android.text.Spanned;

public class GroupSpacingFormatter {
    private static final int[] SPAN_POSITIONS = { 4, 8, 12 };

    // Draws a space after every fourth character without changing the text
    public void addSpans(Editable text) {
        int length = text.length();

        for (int i = 0; i < SPAN_POSITIONS.length; i++) {
            // Positions past the end of the text are skipped; for example, text of length 9 gets
            // marks on the characters at index 3 and 7 only.
            if (SPAN_POSITIONS[i] <= length) {
                text.setSpan(
                    new TrailingSpaceSpan(),
                    SPAN_POSITIONS[i] - 1,
                    SPAN_POSITIONS[i],
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
    }
}
