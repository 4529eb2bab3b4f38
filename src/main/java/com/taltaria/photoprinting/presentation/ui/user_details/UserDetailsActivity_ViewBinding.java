/*
 * Binds each view field of UserDetailsActivity to the view with the matching id under a source
 * view, and wires the listeners behind its @OnFocusChange, @OnTextChanged and @OnClick methods.
 * The constructor looks up every view, throwing if one is missing or of the wrong type. For each
 * of the four ErrorEditText fields it registers a focus listener and a text watcher that call into
 * the activity. unbind undoes this exactly once: it nulls the activity's fields, detaches every
 * listener added here and drops its own references, so a second call throws.
 */
package com.taltaria.photoprinting.presentation.ui.user_details;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;

/**
 * The view and listener references are kept as fields so that unbind can remove exactly the
 * instances added in the constructor.
 */
public class UserDetailsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null target marks the binding as already released.
     */
    private UserDetailsActivity target;

    /**
     * Each edit text is stored as a plain View next to its watcher, because
     * removeTextChangedListener needs the very same watcher instance that was added.
     */
    private View firstNameView;
    private TextWatcher firstNameWatcher;

    private View lastNameView;
    private TextWatcher lastNameWatcher;

    private View emailView;
    private TextWatcher emailWatcher;

    private View phoneView;
    private TextWatcher phoneWatcher;

    /**
     * Only the click listener is attached to the button, so unbind needs just the view to clear
     * it.
     */
    private View saveChangesView;

    /**
     * source is the root searched for every id. A missing id or a wrong type throws partway
     * through, leaving the activity fields set so far still assigned.
     */
    public UserDetailsActivity_ViewBinding(final UserDetailsActivity target,
                                           View source) {
        this.target = target;

        target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'mToolbar'", Toolbar.class);
        target.mSvRootView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scroll_view_root_view,
                "field 'mSvRootView'", ScrollView.class);
        target.mLlRootView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear_layout_root_view,
                "field 'mLlRootView'", LinearLayout.class);
        target.mTvHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_header,
                "field 'mTvHeader'", AppCompatTextView.class);
        target.mLlFirstNameContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear_layout_first_name_container,
                "field 'mLlFirstNameContainer'", LinearLayout.class);
        target.mTvFirstNameTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_first_name_title,
                "field 'mTvFirstNameTitle'", AppCompatTextView.class);
        // The edit text is fetched once as a plain View because it serves three bindings, and the
        // description string names all three so a lookup failure points at each one.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.edit_text_first_name,
                "field 'mEtFirstName', method 'onOnFormFocusChanges', and method 'onFormChanged'");
        // castView checks the same view against ErrorEditText for the field, while the listener
        // code below keeps using the uncast view.
        target.mEtFirstName = butterknife.internal.Utils.castView(view, R.id.edit_text_first_name,
                "field 'mEtFirstName'", ErrorEditText.class);
        firstNameView = view;
        // Each focus change goes through castParam to match the handler's EditText parameter, and
        // hasFocus is forwarded unchanged.
        view.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        target.onOnFormFocusChanges(butterknife.internal.Utils.castParam(v, "onFocusChange", 0, "onOnFormFocusChanges", 0, EditText.class), hasFocus);
                    }
                });
        // Only onTextChanged forwards, passing just the new text. That is why the activity works
        // out the field from the current focus.
        firstNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onFormChanged(s);
            }

            // Left empty, because TextWatcher requires all three callbacks.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(firstNameWatcher);
        target.mTvFirstNameError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_first_name_error,
                "field 'mTvFirstNameError'", AppCompatTextView.class);
        target.mLlLastNameContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear_layout_last_name_container,
                "field 'mLlLastNameContainer'", LinearLayout.class);
        target.mTvLastNameTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_last_name_title,
                "field 'mTvLastNameTitle'", AppCompatTextView.class);
        // The local variable view is reused for each field, and that works because each focus
        // listener reads its argument v, not this local, and the watcher is added while view still
        // holds this field.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.edit_text_last_name,
                "field 'mEtLastName', method 'onOnFormFocusChanges', and method 'onFormChanged'");
        target.mEtLastName = butterknife.internal.Utils.castView(view, R.id.edit_text_last_name,
                "field 'mEtLastName'", ErrorEditText.class);
        lastNameView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onOnFormFocusChanges(butterknife.internal.Utils.castParam(v, "onFocusChange", 0, "onOnFormFocusChanges", 0, EditText.class), hasFocus);
            }
        });
        lastNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onFormChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(lastNameWatcher);
        target.mTvLastNameError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_last_name_error,
                "field 'mTvLastNameError'", AppCompatTextView.class);
        target.mLlEmailContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear_layout_email_container,
                "field 'mLlEmailContainer'", LinearLayout.class);
        target.mTvEmailTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_email_title,
                "field 'mTvEmailTitle'", AppCompatTextView.class);
        // Email field, wired the same way as the two name fields above.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.edit_text_email,
                "field 'mEtEmail', method 'onOnFormFocusChanges', and method 'onFormChanged'");
        target.mEtEmail = butterknife.internal.Utils.castView(view, R.id.edit_text_email,
                "field 'mEtEmail'", ErrorEditText.class);
        emailView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onOnFormFocusChanges(butterknife.internal.Utils.castParam(v, "onFocusChange", 0, "onOnFormFocusChanges", 0, EditText.class), hasFocus);
            }
        });
        emailWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onFormChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(emailWatcher);
        target.mTvEmailError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_email_error,
                "field 'mTvEmailError'", AppCompatTextView.class);
        target.mLlPhoneContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear_layout_phone_container,
                "field 'mLlPhoneContainer'", LinearLayout.class);
        target.mTvPhoneTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_phone_title,
                "field 'mTvPhoneTitle'", AppCompatTextView.class);
        // Phone field, wired the same way as the other three fields.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.edit_text_phone,
                "field 'mEtPhone', method 'onOnFormFocusChanges', and method 'onFormChanged'");
        target.mEtPhone = butterknife.internal.Utils.castView(view, R.id.edit_text_phone,
                "field 'mEtPhone'", ErrorEditText.class);
        phoneView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onOnFormFocusChanges(butterknife.internal.Utils.castParam(v, "onFocusChange", 0, "onOnFormFocusChanges", 0, EditText.class), hasFocus);
            }
        });
        phoneWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onFormChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneWatcher);
        target.mTvPhoneError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_phone_error,
                "field 'mTvPhoneError'", AppCompatTextView.class);
        // The save button has a field and a click handler, but no focus or text bindings.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.button_save_changes,
                "field 'mBtnSaveChanges' and method 'onClickSaveChanges'");
        target.mBtnSaveChanges = butterknife.internal.Utils.castView(view, R.id.button_save_changes,
                "field 'mBtnSaveChanges'", AppCompatButton.class);
        saveChangesView = view;
        // DebouncingOnClickListener ignores clicks that follow an accepted one until it re-enables
        // itself, so a quick double tap leads to a single onClickSaveChanges call.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickSaveChanges();
                    }
                });
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared before the work starts, and a second call
        // fails with IllegalStateException instead of detaching twice.
        UserDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these fields are null, any later activity code that reads a bound view gets null.
        target.mToolbar = null;
        target.mSvRootView = null;
        target.mLlRootView = null;
        target.mTvHeader = null;
        target.mLlFirstNameContainer = null;
        target.mTvFirstNameTitle = null;
        target.mEtFirstName = null;
        target.mTvFirstNameError = null;
        target.mLlLastNameContainer = null;
        target.mTvLastNameTitle = null;
        target.mEtLastName = null;
        target.mTvLastNameError = null;
        target.mLlEmailContainer = null;
        target.mTvEmailTitle = null;
        target.mEtEmail = null;
        target.mTvEmailError = null;
        target.mLlPhoneContainer = null;
        target.mTvPhoneTitle = null;
        target.mEtPhone = null;
        target.mTvPhoneError = null;
        target.mBtnSaveChanges = null;

        // Listeners are removed from the views themselves; otherwise the views would keep
        // references to the activity through these anonymous listeners.
        firstNameView.setOnFocusChangeListener(null);
        ((TextView) firstNameView).removeTextChangedListener(firstNameWatcher);
        firstNameWatcher = null;
        firstNameView = null;

        lastNameView.setOnFocusChangeListener(null);
        ((TextView) lastNameView).removeTextChangedListener(lastNameWatcher);
        lastNameWatcher = null;
        lastNameView = null;

        emailView.setOnFocusChangeListener(null);
        ((TextView) emailView).removeTextChangedListener(emailWatcher);
        emailWatcher = null;
        emailView = null;

        phoneView.setOnFocusChangeListener(null);
        ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
        phoneWatcher = null;
        phoneView = null;

        // The button's click listener is cleared the same way, then its reference is dropped.
        saveChangesView.setOnClickListener(null);
        saveChangesView = null;
    }
}
