/*
 * Connects a CheckoutActivity to its inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches listeners. Those listeners forward
 * clicks, switch toggles, focus changes and text changes to the activity's handler methods. Views
 * that carry listeners, and the four text watchers, are also kept in this object's own fields.
 * unbind() uses them to null the activity's view fields and detach exactly the listeners it added.
 * The intended lifecycle is one construction followed by at most one successful unbind().
 */
package com.taltaria.photoprinting.presentation.ui.checkout;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;
import com.taltaria.photoprinting.presentation.ui.view.PasteEditText;

public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); unbind() uses it as the marker that
   * bindings are still live.
   */
  private CheckoutActivity target;

  // Views with listeners attached, kept so unbind() can detach them.
  private View termsAndConditionsView;

  private View acceptSwitchView;

  private View firstNameView;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added. Unlike the
   * single focus listener slot, text watchers accumulate in a list on the view.
   */
  private TextWatcher firstNameTextWatcher;

  private View lastNameView;

  private TextWatcher lastNameTextWatcher;

  private View emailView;

  private TextWatcher emailTextWatcher;

  private View phoneView;

  private TextWatcher phoneTextWatcher;

  private View nextButtonView;

  private View addPaymentView;

  /**
   * Every id must exist in source, or the required-view lookup throws an exception naming the
   * quoted field and methods. The views are looked up in layout order, so one missing view stops
   * the binding partway through.
   */
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener. The untyped View is attached and remembered,
    // while a cast copy goes into the activity's typed field.
    View view;
    target.mSvRootView = Utils.findRequiredViewAsType(source, R.id.scroll_view_root_view, "field 'mSvRootView'", ScrollView.class);
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.linear_layout_root_view, "field 'mLlRootView'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextAcceptOur = Utils.findRequiredViewAsType(source, R.id.text_accept_our, "field 'mTextAcceptOur'", AppCompatTextView.class);
    // Looked up untyped first so the same reference can both be cast into the AppCompatButton
    // field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.button_terms_and_conditions, "field 'mButtonTermsAndConditions' and method 'onTermsAndConditionsPressed'");
    target.mButtonTermsAndConditions = Utils.castView(view, R.id.button_terms_and_conditions, "field 'mButtonTermsAndConditions'", AppCompatButton.class);
    termsAndConditionsView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
    // double tap calls onTermsAndConditionsPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsAndConditionsPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_switch_accept, "field 'mSwitchAcceptTerms' and method 'onSwitchChecked'");
    target.mSwitchAcceptTerms = Utils.castView(view, R.id.checkout_switch_accept, "field 'mSwitchAcceptTerms'", SwitchCompat.class);
    acceptSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSwitchChecked(isChecked);
      }
    });
    target.mLlRecipientFirstNameContainer = Utils.findRequiredViewAsType(source, R.id.checkout_linear_layout_recipient_first_name_container, "field 'mLlRecipientFirstNameContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkout_edit_text_recipient_first_name, "field 'mFirstNameInputEditText', method 'onFocusChange', and method 'onTextChange'");
    target.mFirstNameInputEditText = Utils.castView(view, R.id.checkout_edit_text_recipient_first_name, "field 'mFirstNameInputEditText'", ErrorEditText.class);
    firstNameView = view;
    // All four input fields share the activity's onFocusChange handler. castParam turns the
    // callback's View into an EditText, so the handler can tell which field gained or lost focus
    // from that argument.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    // Only onTextChanged forwards, and it passes the whole current text with no reference to the
    // field. For example, typing "e" into a field holding "Jo" calls onTextChange("Joe") whichever
    // of the four fields it was.
    firstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(firstNameTextWatcher);
    target.mFirstNameTitle = Utils.findRequiredViewAsType(source, R.id.checkout_text_view_recipient_first_name_title, "field 'mFirstNameTitle'", AppCompatTextView.class);
    target.mFirstNameErrorTitle = Utils.findRequiredViewAsType(source, R.id.checkout_text_view_recipient_first_name_error, "field 'mFirstNameErrorTitle'", AppCompatTextView.class);
    target.mLlRecipientLastNameContainer = Utils.findRequiredViewAsType(source, R.id.checkout_linear_layout_recipient_last_name_container, "field 'mLlRecipientLastNameContainer'", LinearLayout.class);
    // Same focus and text wiring as the first-name field, with its own watcher instance so each
    // one can be removed from its own view.
    view = Utils.findRequiredView(source, R.id.checkout_edit_text_recipient_last_name, "field 'mLastNameInputEditText', method 'onFocusChange', and method 'onTextChange'");
    target.mLastNameInputEditText = Utils.castView(view, R.id.checkout_edit_text_recipient_last_name, "field 'mLastNameInputEditText'", ErrorEditText.class);
    lastNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    lastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(lastNameTextWatcher);
    target.mLastNameTitle = Utils.findRequiredViewAsType(source, R.id.checkout_text_view_recipient_last_name_title, "field 'mLastNameTitle'", AppCompatTextView.class);
    target.mLastNameErrorTitle = Utils.findRequiredViewAsType(source, R.id.checkout_text_view_recipient_last_name_error, "field 'mLastNameErrorTitle'", AppCompatTextView.class);
    target.mLlEmailContainer = Utils.findRequiredViewAsType(source, R.id.checkout_linear_layout_email_container, "field 'mLlEmailContainer'", LinearLayout.class);
    // Email follows the same pattern. Its focus listener receives this field as the EditText
    // argument, while its text callback sends only the text.
    view = Utils.findRequiredView(source, R.id.checkout_edit_text_email, "field 'mEmailInputEditText', method 'onFocusChange', and method 'onTextChange'");
    target.mEmailInputEditText = Utils.castView(view, R.id.checkout_edit_text_email, "field 'mEmailInputEditText'", ErrorEditText.class);
    emailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.mEmailTitle = Utils.findRequiredViewAsType(source, R.id.checkout_text_view_email_title, "field 'mEmailTitle'", AppCompatTextView.class);
    target.mEmailErrorTitle = Utils.findRequiredViewAsType(source, R.id.checkout_text_view_email_error, "field 'mEmailErrorTitle'", AppCompatTextView.class);
    target.mLlPhoneContainer = Utils.findRequiredViewAsType(source, R.id.checkout_linear_layout_phone_container, "field 'mLlPhoneContainer'", LinearLayout.class);
    // Phone is the last of the four fields wired to the shared onFocusChange and onTextChange
    // handlers.
    view = Utils.findRequiredView(source, R.id.checkout_edit_text_phone, "field 'mPhoneInputEditText', method 'onFocusChange', and method 'onTextChange'");
    target.mPhoneInputEditText = Utils.castView(view, R.id.checkout_edit_text_phone, "field 'mPhoneInputEditText'", ErrorEditText.class);
    phoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.mPhoneTitle = Utils.findRequiredViewAsType(source, R.id.checkout_text_view_phone_title, "field 'mPhoneTitle'", AppCompatTextView.class);
    target.mPhoneErrorTitle = Utils.findRequiredViewAsType(source, R.id.checkout_text_view_phone_error, "field 'mPhoneErrorTitle'", AppCompatTextView.class);
    // The promo code field gets no listener here, so it is not remembered locally, and unbind()
    // only nulls the activity's field.
    target.mPromoCodeInputEditText = Utils.findRequiredViewAsType(source, R.id.checkout_edit_text_promo_code, "field 'mPromoCodeInputEditText'", PasteEditText.class);
    // The debouncing click on the next button means a rapid double tap calls onNextButtonPressed
    // once.
    view = Utils.findRequiredView(source, R.id.checkout_button_next, "field 'mCheckoutButtonNext' and method 'onNextButtonPressed'");
    target.mCheckoutButtonNext = Utils.castView(view, R.id.checkout_button_next, "field 'mCheckoutButtonNext'", AppCompatButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonPressed();
      }
    });
    target.mCheckoutTotalTitle = Utils.findRequiredViewAsType(source, R.id.checkout_text_total_title, "field 'mCheckoutTotalTitle'", AppCompatTextView.class);
    target.mCheckoutTotal = Utils.findRequiredViewAsType(source, R.id.checkout_text_total, "field 'mCheckoutTotal'", AppCompatTextView.class);
    // The whole LinearLayout is the click target, so a tap anywhere in it calls
    // onTextViewAddPaymentPressed. The text view inside it is bound separately below.
    view = Utils.findRequiredView(source, R.id.checkout_linear_Layout_app_payment, "field 'mLayoutAddPaymentMethod' and method 'onTextViewAddPaymentPressed'");
    target.mLayoutAddPaymentMethod = Utils.castView(view, R.id.checkout_linear_Layout_app_payment, "field 'mLayoutAddPaymentMethod'", LinearLayout.class);
    addPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewAddPaymentPressed();
      }
    });
    target.mAddPaymentMethod = Utils.findRequiredViewAsType(source, R.id.text_view_add_payment_method, "field 'mAddPaymentMethod'", AppCompatTextView.class);
    target.mPaymentMethod = Utils.findRequiredViewAsType(source, R.id.checkout_text_view_payment_method_title, "field 'mPaymentMethod'", AppCompatTextView.class);
    target.mCheckoutAllowProduct = Utils.findRequiredViewAsType(source, R.id.checkout_allow_product, "field 'mCheckoutAllowProduct'", AppCompatTextView.class);
    // Only the RecyclerView reference is stored; no adapter or layout manager is set here.
    target.mRecyclerPayments = Utils.findRequiredViewAsType(source, R.id.recycler_payments, "field 'mRecyclerPayments'", RecyclerView.class);
    target.mTextInvalidPromoCode = Utils.findRequiredViewAsType(source, R.id.text_invalid_promocode, "field 'mTextInvalidPromoCode'", AppCompatTextView.class);
    target.mTextDiscountTitle = Utils.findRequiredViewAsType(source, R.id.text_discount_title, "field 'mTextDiscountTitle'", AppCompatTextView.class);
    target.mTextDiscountPrice = Utils.findRequiredViewAsType(source, R.id.text_discount_price, "field 'mTextDiscountPrice'", AppCompatTextView.class);
    target.mLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'mLayoutDiscount'", RelativeLayout.class);
    target.mLayoutPromocodeNormal = Utils.findRequiredViewAsType(source, R.id.layout_promocode_normal, "field 'mLayoutPromocodeNormal'", RelativeLayout.class);
    target.mLayoutPromocodeError = Utils.findRequiredViewAsType(source, R.id.layout_promocode_error, "field 'mLayoutPromocodeError'", RelativeLayout.class);
    target.mLayoutPaymentMethods = Utils.findRequiredViewAsType(source, R.id.layout_payment_method, "field 'mLayoutPaymentMethods'", LinearLayout.class);
    target.mLayoutTermsOfUse = Utils.findRequiredViewAsType(source, R.id.layout_accept_terms_and_conditions, "field 'mLayoutTermsOfUse'", LinearLayout.class);
  }

  /**
   * Clearing follows a set order: the target reference, then the activity's view fields, then the
   * listeners. A second call finds target null and throws.
   */
  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    // Calling unbind() twice fails here, before any listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so a call made during the cleanup already sees the
    // bindings as gone.
    this.target = null;

    // The activity's view fields are nulled so it holds no references to the view hierarchy. Any
    // later use of these fields in the activity will hit null.
    target.mSvRootView = null;
    target.mLlRootView = null;
    target.mToolbar = null;
    target.mTextAcceptOur = null;
    target.mButtonTermsAndConditions = null;
    target.mSwitchAcceptTerms = null;
    target.mLlRecipientFirstNameContainer = null;
    target.mFirstNameInputEditText = null;
    target.mFirstNameTitle = null;
    target.mFirstNameErrorTitle = null;
    target.mLlRecipientLastNameContainer = null;
    target.mLastNameInputEditText = null;
    target.mLastNameTitle = null;
    target.mLastNameErrorTitle = null;
    target.mLlEmailContainer = null;
    target.mEmailInputEditText = null;
    target.mEmailTitle = null;
    target.mEmailErrorTitle = null;
    target.mLlPhoneContainer = null;
    target.mPhoneInputEditText = null;
    target.mPhoneTitle = null;
    target.mPhoneErrorTitle = null;
    target.mPromoCodeInputEditText = null;
    target.mCheckoutButtonNext = null;
    target.mCheckoutTotalTitle = null;
    target.mCheckoutTotal = null;
    target.mLayoutAddPaymentMethod = null;
    target.mAddPaymentMethod = null;
    target.mPaymentMethod = null;
    target.mCheckoutAllowProduct = null;
    target.mRecyclerPayments = null;
    target.mTextInvalidPromoCode = null;
    target.mTextDiscountTitle = null;
    target.mTextDiscountPrice = null;
    target.mLayoutDiscount = null;
    target.mLayoutPromocodeNormal = null;
    target.mLayoutPromocodeError = null;
    target.mLayoutPaymentMethods = null;
    target.mLayoutTermsOfUse = null;

    // Listeners are detached because the views can still fire callbacks into the activity after
    // its fields are null. Clearing each local reference afterwards lets the views be released
    // from this object too.
    termsAndConditionsView.setOnClickListener(null);
    termsAndConditionsView = null;
    ((CompoundButton) acceptSwitchView).setOnCheckedChangeListener(null);
    acceptSwitchView = null;
    // The focus listener is cleared with null, but the text watcher must be removed by the exact
    // instance stored at bind time.
    firstNameView.setOnFocusChangeListener(null);
    ((TextView) firstNameView).removeTextChangedListener(firstNameTextWatcher);
    firstNameTextWatcher = null;
    firstNameView = null;
    // Last name gets the same two-step detach, focus slot first and then its own stored watcher.
    lastNameView.setOnFocusChangeListener(null);
    ((TextView) lastNameView).removeTextChangedListener(lastNameTextWatcher);
    lastNameTextWatcher = null;
    lastNameView = null;
    // Email is cleared the same way, with its own watcher.
    emailView.setOnFocusChangeListener(null);
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    // Phone is cleared the same way, using the watcher stored for it.
    phoneView.setOnFocusChangeListener(null);
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    // Clearing the click listener also stops any pending debounced click from reaching
    // onNextButtonPressed.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    // This is the last listener attached in the constructor. Once it is removed, none of the
    // callbacks added at bind time remain on the views.
    addPaymentView.setOnClickListener(null);
    addPaymentView = null;
  }
}
