/*
 * Links the gift-voucher layout to GiftVoucherActivity: every @BindView field is filled from the
 * source view, and the annotated methods are wired as click, focus-change and text-change
 * listeners. The views that carry listeners, and their TextWatchers, are kept in fields so unbind
 * can detach the same instances. The constructor must run before the activity touches any view
 * field. After unbind, the fields are null and a second unbind throws.
 */
package com.taltaria.photoprinting.presentation.ui.gift_voucher;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;

public class GiftVoucherActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between the constructor and unbind. unbind also uses it to detect a repeated
     * call.
     */
    private GiftVoucherActivity target;

    /**
     * Each listener-carrying view and its watcher are kept so unbind can pass the exact same
     * watcher object to removeTextChangedListener.
     */
    private View recipientNameView;
    private TextWatcher recipientNameTextWatcher;
    private View dateView;
    private TextWatcher dateTextWatcher;
    private View emailView;
    private TextWatcher emailTextWatcher;
    private View occasionView;
    private View addToBasketView;

    /**
     * Each findRequired call throws if the id is missing from the layout. The description string
     * names the field and methods in that error.
     */
    public GiftVoucherActivity_ViewBinding(GiftVoucherActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSvRootView = Utils.findRequiredViewAsType(source, R.id.scroll_view_root_view, "field 'mSvRootView'", ScrollView.class);
        target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.linear_layout_root_view, "field 'mLlRootView'", LinearLayout.class);
        target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'mBackgroundImage'", ImageView.class);
        target.mOccasionText = Utils.findRequiredViewAsType(source, R.id.text_occasion, "field 'mOccasionText'", TextView.class);
        target.mBackgroundsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_backgrounds, "field 'mBackgroundsRecycler'", RecyclerView.class);
        target.mWhatOccasionTitleText = Utils.findRequiredViewAsType(source, R.id.text_what_occasion_title, "field 'mWhatOccasionTitleText'", TextView.class);
        // Views that both fill a field and take a listener are looked up once as View and then
        // cast. The one reference serves the field, the listener and the field kept for unbind.
        View view = Utils.findRequiredView(source, R.id.text_what_occasion, "field 'mWhatOccasionText' and method 'onSelectOccasionClicked'");
        target.mWhatOccasionText = Utils.castView(view, R.id.text_what_occasion, "field 'mWhatOccasionText'", TextView.class);
        occasionView = view;
        // DebouncingOnClickListener drops extra taps that arrive before the current click has been
        // processed, so a quick double tap does not open the wheel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectOccasionClicked();
            }
        });
        target.mSelectAmountTitleText = Utils.findRequiredViewAsType(source, R.id.text_select_amount_title, "field 'mSelectAmountTitleText'", TextView.class);
        target.mAmountsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_amounts, "field 'mAmountsRecycler'", RecyclerView.class);
        target.mRecipientNameContainer = Utils.findRequiredViewAsType(source, R.id.ll_name_container, "field 'mRecipientNameContainer'", LinearLayout.class);
        target.mRecipientNameTitleText = Utils.findRequiredViewAsType(source, R.id.text_recipient_name_title, "field 'mRecipientNameTitleText'", TextView.class);
        target.mRecipientNameError = Utils.findRequiredViewAsType(source, R.id.text_recipient_name_error, "field 'mRecipientNameError'", TextView.class);
        // The name field takes two bindings, a focus listener and a text watcher, matching the
        // onFocusChange and onNameChanged annotations.
        view = Utils.findRequiredView(source, R.id.edit_text_recipient_name, "field 'mRecipientNameText', method 'onFocusChange', and method 'onNameChanged'");
        target.mRecipientNameText = Utils.castView(view, R.id.edit_text_recipient_name, "field 'mRecipientNameText'", ErrorEditText.class);
        recipientNameView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // castParam casts the View to EditText, and its text names the method and
                // parameter if the cast fails. Both text fields share the one onFocusChange
                // method, which switches on the view id.
                target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
            }
        });
        // Only onTextChanged forwards. The before and after callbacks are empty because the
        // TEXT_CHANGED callback was chosen.
        recipientNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                target.onNameChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(recipientNameTextWatcher);
        target.mEmailContainer = Utils.findRequiredViewAsType(source, R.id.ll_email_container, "field 'mEmailContainer'", LinearLayout.class);
        target.mEmailTitleText = Utils.findRequiredViewAsType(source, R.id.text_email_title, "field 'mEmailTitleText'", TextView.class);
        target.mEmailError = Utils.findRequiredViewAsType(source, R.id.text_email_error, "field 'mEmailError'", TextView.class);
        // The email field is wired the same way as the name field: the shared onFocusChange plus
        // its own watcher calling onEmailChanged.
        view = Utils.findRequiredView(source, R.id.edit_text_email, "field 'mEmailText', method 'onFocusChange', and method 'onEmailChanged'");
        target.mEmailText = Utils.castView(view, R.id.edit_text_email, "field 'mEmailText'", ErrorEditText.class);
        emailView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
            }
        });
        emailTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                target.onEmailChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(emailTextWatcher);
        target.mMessageTitleText = Utils.findRequiredViewAsType(source, R.id.text_message_title, "field 'mMessageTitleText'", TextView.class);
        target.mMessageText = Utils.findRequiredViewAsType(source, R.id.edit_text_message, "field 'mMessageText'", EditText.class);
        target.mWhenSendTitleText = Utils.findRequiredViewAsType(source, R.id.text_when_send_title, "field 'mWhenSendTitleText'", TextView.class);
        // The date view is a TextView that takes both a click, which opens the date picker, and a
        // text watcher, which resets its background after an error.
        view = Utils.findRequiredView(source, R.id.text_date, "field 'mDateText', method 'onSelectDateClicked', and method 'onDateChanged'");
        target.mDateText = Utils.castView(view, R.id.text_date, "field 'mDateText'", TextView.class);
        dateView = view;
        // The click is debounced so one tap opens a single DatePickerDialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectDateClicked();
            }
        });
        // The watcher fires on every change to the date text, including text set from code, not
        // only user edits.
        dateTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                target.onDateChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(dateTextWatcher);
        target.mTotalTitleText = Utils.findRequiredViewAsType(source, R.id.text_total_title, "field 'mTotalTitleText'", TextView.class);
        target.mTotalText = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'mTotalText'", TextView.class);
        // Add-to-basket is debounced too, so a fast double tap does not submit the form twice.
        view = Utils.findRequiredView(source, R.id.button_add_to_basket, "field 'mAddToBasketButton' and method 'onAddToBasketClicked'");
        target.mAddToBasketButton = Utils.castView(view, R.id.button_add_to_basket, "field 'mAddToBasketButton'", Button.class);
        addToBasketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddToBasketClicked();
            }
        });
    }

    /**
     * Clears all view fields on the activity and detaches every listener and watcher the
     * constructor added.
     */
    @Override
    public void unbind() {
        GiftVoucherActivity target = this.target;
        // A second call fails here because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a call arriving partway through is
        // also caught by the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views. Any code that reads
        // them after unbind gets null.
        target.mToolbar = null;
        target.mSvRootView = null;
        target.mLlRootView = null;
        target.mBackgroundImage = null;
        target.mOccasionText = null;
        target.mBackgroundsRecycler = null;
        target.mWhatOccasionTitleText = null;
        target.mWhatOccasionText = null;
        target.mSelectAmountTitleText = null;
        target.mAmountsRecycler = null;
        target.mRecipientNameContainer = null;
        target.mRecipientNameTitleText = null;
        target.mRecipientNameError = null;
        target.mRecipientNameText = null;
        target.mEmailContainer = null;
        target.mEmailTitleText = null;
        target.mEmailError = null;
        target.mEmailText = null;
        target.mMessageTitleText = null;
        target.mMessageText = null;
        target.mWhenSendTitleText = null;
        target.mDateText = null;
        target.mTotalTitleText = null;
        target.mTotalText = null;
        target.mAddToBasketButton = null;

        // The click listener is cleared on the kept view, because the field on the activity is
        // already null at this point.
        occasionView.setOnClickListener(null);
        occasionView = null;
        // The focus listener and the watcher are both detached. The watcher is removed using the
        // instance saved in the constructor.
        recipientNameView.setOnFocusChangeListener(null);
        ((TextView) recipientNameView).removeTextChangedListener(recipientNameTextWatcher);
        recipientNameTextWatcher = null;
        recipientNameView = null;
        emailView.setOnFocusChangeListener(null);
        ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
        emailTextWatcher = null;
        emailView = null;
        // The date view carries both a click listener and a watcher, so both are removed here.
        dateView.setOnClickListener(null);
        ((TextView) dateView).removeTextChangedListener(dateTextWatcher);
        dateTextWatcher = null;
        dateView = null;
        addToBasketView.setOnClickListener(null);
        addToBasketView = null;
    }
}
