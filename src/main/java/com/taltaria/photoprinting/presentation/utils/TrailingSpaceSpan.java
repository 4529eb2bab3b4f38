/*
 * A replacement span that draws the characters it covers followed by one space, and reports a
 * width that leaves room for that space. The gap shows on screen while the text itself stays
 * unchanged.
 */
package com.taltaria.photoprinting.presentation.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class TrailingSpaceSpan extends ReplacementSpan {
    @Override
    public int getSize(
        final Paint paint,
        final CharSequence text,
        final int start,
        final int end,
        final Paint.FontMetricsInt fontMetricsInt
    ) {
        final int spaceCharCount = 1;
        // The width is the text width plus one space, truncated to an int; it has to match what
        // draw paints, so the characters after the span are placed past the gap.
        return (int) (
            paint.measureText(" ", 0, spaceCharCount) +
            paint.measureText(text, start, end)
        );
    }

    @Override
    public void draw(
        final Canvas canvas,
        final CharSequence text,
        final int start,
        final int end,
        final float x,
        final int top,
        final int y,
        final int bottom,
        final Paint paint
    ) {
        // Draws at baseline y with the same paint that getSize measured with, so the drawn width
        // agrees with the reported one.
        canvas.drawText(
            text.subSequence(start, end) + " ",
            x,
            y,
            paint
        );
    }
}
