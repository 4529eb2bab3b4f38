package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Horizontal LinearLayoutManager whose scrolling can be switched off, e.g. while a message is
 * typed.
 */
public class CustomLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both must hold, so turning the flag off stops horizontal scrolling even though this
        // manager is horizontal.
        return scrollEnabled && super.canScrollHorizontally();
    }
}
