/*
 * Tracks a single text watcher added through addTextChangedListener, replacing the previous one on
 * each call. clearTextWatcher and reset detach it from the view while still remembering it.
 */
package com.taltaria.photoprinting.presentation.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class PhotoEditorMessageText extends AppCompatEditText {

    private TextWatcher textWatcher;

    public PhotoEditorMessageText(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public void addTextChangedListener(TextWatcher textWatcher) {
        // Goes through the overridden remove, which clears the field before the new watcher is
        // stored.
        if (this.textWatcher!=null) removeTextChangedListener(this.textWatcher);
        this.textWatcher = textWatcher;
        super.addTextChangedListener(textWatcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher textWatcher) {
        // Only forgets the tracked watcher when that same instance is removed; any other watcher
        // is passed straight to the superclass.
        if (textWatcher == this.textWatcher) {
            this.textWatcher = null;
        }
        super.removeTextChangedListener(textWatcher);
    }

    /**
     * Leaves the field set, so getTextChangeListener still returns the detached watcher.
     */
    public void clearTextWatcher(){
        if (this.textWatcher != null){
            super.removeTextChangedListener(this.textWatcher);
        }
    }

    public TextWatcher getTextChangeListener() {
        return textWatcher;
    }

    /**
     * Detaches the watcher, so text set before a new watcher is added notifies no one.
     */
    public void reset() {
        clearTextWatcher();
    }
}
