/*
 * Builds a NumberPicker over the given texts, starts it at the requested position and places it in
 * an alert dialog. OK hands the picker's current index to the listener; cancel closes the dialog
 * without calling it.
 */
package com.taltaria.photoprinting.presentation.ui.base.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A dialog with a wheel of texts; OK reports the chosen position.
 */
public final class WheelDialog {

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    private WheelDialog() {
    }

    public static void show(Context context, List<String> items, int position, OnSelectedListener listener) {
        // A null or empty list shows nothing, and the listener is never called.
        if (items == null || items.isEmpty()) {
            return;
        }
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        // The indices run from 0 to size-1, so the picker's value is directly the list position.
        picker.setMaxValue(items.size() - 1);
        picker.setDisplayedValues(items.toArray(new String[0]));
        picker.setWrapSelectorWheel(false);
        // A start outside the range is clamped: with 3 items, position 7 starts at 2 and position
        // -1 starts at 0.
        picker.setValue(Math.max(0, Math.min(position, items.size() - 1)));
        new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onSelected(picker.getValue()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
