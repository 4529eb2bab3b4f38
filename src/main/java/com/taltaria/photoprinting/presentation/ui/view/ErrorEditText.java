/*
 * EditText that shows validation state through a background and a right-side icon instead of the
 * framework error popup. showError, showSuccess and reset switch between the error background with
 * error icon, a check icon, and the normal background with no icon; an optional TextView
 * registered through setErrorContainer shows the error message text.
 */
package com.taltaria.photoprinting.presentation.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.widget.TextView;

import com.taltaria.photoprinting.R;

public class ErrorEditText extends AppCompatEditText {

    protected TextView errorView;

    public ErrorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        setCompoundDrawables(null, null, icon, null);
    }

    public void setError(String message) {
        // Always asks for the error icon.
        showError(message, true);
    }

    /**
     * With clear false only the background and message text change and the right-side icon is left
     * as it was. A null message leaves the error text unchanged.
     */
    public void showError(String message, boolean clear) {

        if (errorView != null && message != null)
            errorView.setText(message);

        setBackground(getResources().getDrawable(R.drawable.edit_text_error_bg));

        Drawable error = getResources().getDrawable(R.drawable.ic_error_oval);
        error.setBounds(0, 0, error.getIntrinsicWidth(), error.getIntrinsicHeight());
        if (clear) {
            setError("", error);
        }
    }

    /**
     * The background is not changed here, so an error background from an earlier showError stays
     * until reset.
     */
    public void showSuccess() {
        Drawable successIcon = getResources().getDrawable(R.drawable.ic_check);
        successIcon.setBounds(0, 0, successIcon.getIntrinsicWidth(), successIcon.getIntrinsicHeight());
        setError("", successIcon);
    }

    public void reset() {

        if (errorView != null) {
            errorView.setText("");
        }
        setBackground(getResources().getDrawable(R.drawable.edit_text_bg));
        setError("", null);
    }

    public void setErrorContainer(TextView errorView) {
        this.errorView = errorView;
    }
}
