/*
 * Runs the checkout screen. It gathers the recipient's first name, last name, email and phone, a
 * terms switch, a payment method choice and a promo code, and passes each input, trimmed, to the
 * presenter. The presenter answers through the CheckoutView callbacks here, which mark fields as
 * empty, incorrect or valid, show totals and discounts, and highlight terms or payment errors. A
 * new payment method is added through PaymentDetailsActivity with request code 111, and the
 * returned card goes to the presenter. When the order is placed, a purchase event is logged and
 * the thank-you screen replaces this one.
 */
package com.taltaria.photoprinting.presentation.ui.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.enums.PageType;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.checkout.adapter.PaymentMethodAdapter;
import com.taltaria.photoprinting.presentation.ui.page.terms_privacy.TermsPrivacyActivity;
import com.taltaria.photoprinting.presentation.ui.payment_details.PaymentDetailsActivity;
import com.taltaria.photoprinting.presentation.ui.thank_you.ThankYouActivity;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;
import com.taltaria.photoprinting.presentation.ui.view.PasteEditText;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

public class CheckoutActivity extends BaseWindowActivity<CheckoutPresenter> implements CheckoutView {

    /**
     * Like the other error titles, this view does nothing until setupViews passes it to its
     * ErrorEditText with setErrorContainer.
     */
    @BindView(R.id.checkout_text_view_email_error)
    AppCompatTextView mEmailErrorTitle;
    @BindView(R.id.checkout_text_view_phone_error)
    AppCompatTextView mPhoneErrorTitle;
    @BindView(R.id.checkout_button_next)
    AppCompatButton mCheckoutButtonNext;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.checkout_text_total)
    AppCompatTextView mCheckoutTotal;
    @BindView(R.id.checkout_text_total_title)
    AppCompatTextView mCheckoutTotalTitle;
    @BindView(R.id.text_view_add_payment_method)
    AppCompatTextView mAddPaymentMethod;
    @BindView(R.id.checkout_text_view_payment_method_title)
    AppCompatTextView mPaymentMethod;
    @BindView(R.id.checkout_edit_text_recipient_first_name)
    ErrorEditText mFirstNameInputEditText;
    @BindView(R.id.checkout_edit_text_recipient_last_name)
    ErrorEditText mLastNameInputEditText;
    @BindView(R.id.checkout_edit_text_email)
    ErrorEditText mEmailInputEditText;
    @BindView(R.id.checkout_edit_text_phone)
    ErrorEditText mPhoneInputEditText;
    @BindView(R.id.checkout_text_view_recipient_first_name_error)
    AppCompatTextView mFirstNameErrorTitle;
    @BindView(R.id.checkout_text_view_recipient_last_name_error)
    AppCompatTextView mLastNameErrorTitle;
    @BindView(R.id.checkout_text_view_recipient_first_name_title)
    AppCompatTextView mFirstNameTitle;
    @BindView(R.id.checkout_text_view_recipient_last_name_title)
    AppCompatTextView mLastNameTitle;
    @BindView(R.id.checkout_text_view_email_title)
    AppCompatTextView mEmailTitle;
    @BindView(R.id.checkout_text_view_phone_title)
    AppCompatTextView mPhoneTitle;
    @BindView(R.id.recycler_payments)
    RecyclerView mRecyclerPayments;
    @BindView(R.id.checkout_allow_product)
    AppCompatTextView mCheckoutAllowProduct;
    /**
     * Content root inside mSvRootView. scrollToFirstError passes both to ViewUtils to scroll a
     * field into view.
     */
    @BindView(R.id.linear_layout_root_view)
    LinearLayout mLlRootView;
    @BindView(R.id.checkout_linear_layout_recipient_first_name_container)
    LinearLayout mLlRecipientFirstNameContainer;
    @BindView(R.id.checkout_linear_layout_recipient_last_name_container)
    LinearLayout mLlRecipientLastNameContainer;
    @BindView(R.id.checkout_linear_layout_email_container)
    LinearLayout mLlEmailContainer;
    @BindView(R.id.checkout_linear_layout_phone_container)
    LinearLayout mLlPhoneContainer;
    @BindView(R.id.scroll_view_root_view)
    ScrollView mSvRootView;
    /**
     * Container for the terms switch and link. It is passed to validateAndSubmit with the field
     * containers.
     */
    @BindView(R.id.layout_accept_terms_and_conditions)
    LinearLayout mLayoutTermsOfUse;
    @BindView(R.id.checkout_switch_accept)
    SwitchCompat mSwitchAcceptTerms;
    @BindView(R.id.text_accept_our)
    AppCompatTextView mTextAcceptOur;
    @BindView(R.id.button_terms_and_conditions)
    AppCompatButton mButtonTermsAndConditions;
    /**
     * The background of this layout is switched between bg_address and bg_address_incorrect to
     * show or hide the payment error.
     */
    @BindView(R.id.checkout_linear_Layout_app_payment)
    LinearLayout mLayoutAddPaymentMethod;
    @BindView(R.id.layout_payment_method)
    LinearLayout mLayoutPaymentMethods;
    @BindView(R.id.checkout_edit_text_promo_code)
    PasteEditText mPromoCodeInputEditText;
    @BindView(R.id.layout_discount)
    RelativeLayout mLayoutDiscount;
    @BindView(R.id.text_discount_title)
    AppCompatTextView mTextDiscountTitle;
    @BindView(R.id.text_discount_price)
    AppCompatTextView mTextDiscountPrice;
    @BindView(R.id.text_invalid_promocode)
    AppCompatTextView mTextInvalidPromoCode;
    @BindView(R.id.layout_promocode_error)
    RelativeLayout mLayoutPromocodeError;
    @BindView(R.id.layout_promocode_normal)
    RelativeLayout mLayoutPromocodeNormal;
    /**
     * Created in setupPaymentMethods. The presenter's removal and update callbacks drive its
     * selected position.
     */
    private PaymentMethodAdapter paymentMethodAdapter;
    /**
     * Set in onCreate before any presenter call, so it is ready by the time onOrderPlaced logs the
     * purchase.
     */
    private FirebaseAnalytics analytics;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // setupViews runs after super.onCreate and before loadBasketItems. The views and the
        // payment adapter then exist before the presenter can call back with basket data or the
        // profile.
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        setupViews();
        getPresenter().loadBasketItems();
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkout;
    }

    /**
     * The intent carries no extras; the screen takes all its data from the presenter.
     */
    public static Intent createIntent(final BaseActivity baseActivity) {
        return new Intent(baseActivity, CheckoutActivity.class);
    }

    @Override
    public void setLoading(final boolean show) {

    }

    private void setupViews() {
        bindLabels();
        setupPaymentMethods();
        // The switch starts from the presenter's stored value. Calling setChecked here may also
        // fire onSwitchChecked, which writes the same value back.
        mSwitchAcceptTerms.setChecked(getPresenter().isTermsAccepted());
        mFirstNameInputEditText.setErrorContainer(mFirstNameErrorTitle);
        mLastNameInputEditText.setErrorContainer(mLastNameErrorTitle);
        mEmailInputEditText.setErrorContainer(mEmailErrorTitle);
        mPhoneInputEditText.setErrorContainer(mPhoneErrorTitle);
        // The promo code is applied from three triggers: this listener, the keyboard Done action
        // and loss of focus.
        mPromoCodeInputEditText.addListener(this::onPromoCodeSubmitted);
        mPromoCodeInputEditText.setOnEditorActionListener(this::onPromoEditorAction);
        mPromoCodeInputEditText.setOnFocusChangeListener(this::onPromoFocusChanged);
    }

    private void onPromoCodeSubmitted() {
        applyPromoCode();
    }

    private boolean onPromoEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Only the Done action is consumed (true). Any other action returns false and gets the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            applyPromoCode();
            return true;
        }
        return false;
    }

    private void onPromoFocusChanged(final View v, final boolean hasFocus) {
        if (!hasFocus) {
            applyPromoCode();
        }
    }

    private void applyPromoCode() {
        // Focus is cleared before the coupon request. If the field was focused, clearFocus fires
        // onPromoFocusChanged with hasFocus false, which enters this method again. The code is
        // sent trimmed, so "  SAVE10 " becomes "SAVE10".
        mPromoCodeInputEditText.clearFocus();
        getPresenter().applyCoupon(mPromoCodeInputEditText.getText().toString().trim());
    }

    private void bindLabels() {
        // Every label is set in code through translateResource rather than taken from the layout,
        // so any new label must be added here too.
        getSupportActionBar().setTitle(translateResource(R.string.lbl_checkout_title));
        mCheckoutButtonNext.setText(translateResource(R.string.lbl_checkout_next_button));
        mCheckoutTotalTitle.setText(translateResource(R.string.lbl_checkout_total));
        mAddPaymentMethod.setText(translateResource(R.string.lbl_checkout_add_payment_method));
        mPaymentMethod.setText(translateResource(R.string.lbl_checkout_payment_method));
        mFirstNameTitle.setText(translateResource(R.string.lbl_checkout_recipient_first_name));
        mLastNameTitle.setText(translateResource(R.string.lbl_checkout_recipient_last_name));
        mEmailTitle.setText(translateResource(R.string.lbl_checkout_email));
        mPhoneTitle.setText(translateResource(R.string.lbl_checkout_phone));
        mCheckoutAllowProduct.setText(translateResource(R.string.lbl_checkout_allow_product));
        mTextDiscountTitle.setText(translateResource(R.string.lbl_checkout_discount_text));
        mTextInvalidPromoCode.setText(translateResource(R.string.lbl_checkout_invalid_promo_code));
        mTextAcceptOur.setText(translateResource(R.string.lbl_checkout_accept));
        mButtonTermsAndConditions.setText(translateResource(R.string.lbl_checkout_terms_and_conditions));
    }

    private void setupPaymentMethods() {
        // Row taps report only their adapter position. The presenter owns the selected index and
        // calls back onPaymentMethodRemoved or onPaymentMethodUpdated to move the highlight.
        paymentMethodAdapter = new PaymentMethodAdapter(this::onPaymentMethodSelected);
        paymentMethodAdapter.setPaymentMethods(getPresenter().getBasket());
        // Vertical scrolling is turned off on the layout manager, so the list never scrolls on its
        // own and the enclosing ScrollView does all vertical scrolling.
        mRecyclerPayments.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerPayments.setAdapter(paymentMethodAdapter);
    }

    private void onPaymentMethodSelected(final int position) {
        getPresenter().setSelectedIndex(position);
    }

    @Override
    public void fillRecipientDetails(final UserProfile userProfile) {
        // Each profile field is written only when it is not null. Existing text stays for missing
        // values. Each written field is validated at once, from the field's own trimmed text, so
        // prefilled data shows its success or error state right away.
        if (userProfile.getName() != null) {
            mFirstNameInputEditText.setText(userProfile.getName());
            getPresenter().validateFirstName(mFirstNameInputEditText.getText().toString().trim());
        }
        if (userProfile.getLastName() != null) {
            mLastNameInputEditText.setText(userProfile.getLastName());
            getPresenter().validateLastName(mLastNameInputEditText.getText().toString().trim());
        }
        if (userProfile.getEmail() != null) {
            mEmailInputEditText.setText(userProfile.getEmail());
            getPresenter().validateEmail(mEmailInputEditText.getText().toString().trim());
        }
        if (userProfile.getPhone() != null) {
            mPhoneInputEditText.setText(userProfile.getPhone());
            getPresenter().validatePhone(mPhoneInputEditText.getText().toString().trim());
        }
        // Focus is cleared on all four fields. A field that still had focus fires onFocusChange,
        // which validates it one more time.
        mFirstNameInputEditText.clearFocus();
        mLastNameInputEditText.clearFocus();
        mEmailInputEditText.clearFocus();
        mPhoneInputEditText.clearFocus();
    }

    @Override
    public void onPaymentMethodRemoved(final int position) {
        // After a removal the positions shift, so the whole list is rebound and not a single row.
        paymentMethodAdapter.setSelectedPosition(position);
        paymentMethodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPaymentMethodUpdated(final int oldPosition, final int newPosition) {
        // Only the old row is notified here, so it redraws without its selection.
        paymentMethodAdapter.setSelectedPosition(newPosition);
        paymentMethodAdapter.notifyItemChanged(oldPosition);
    }


    @Override
    public void showFirstNameEmpty() {
        mFirstNameInputEditText.setError(translateResource(R.string.lbl_checkout_recipient_first_name_empty));
    }

    @Override
    public void showFirstNameIncorrect() {
        mFirstNameInputEditText.setError(translateResource(R.string.lbl_checkout_recipient_first_name_incorrect));
    }

    /**
     * The field is reset before showSuccess, so an earlier error state does not stay next to the
     * success mark. The last name, email and phone methods follow the same order.
     */
    @Override
    public void showFirstNameValid() {
        clearFirstNameError();
        mFirstNameInputEditText.showSuccess();
    }

    /**
     * The presenter calls this, with no success state, when the text changes (see onTextChange),
     * so an old error goes away while the user is typing.
     */
    @Override
    public void clearFirstNameError() {
        mFirstNameInputEditText.reset();
    }

    @Override
    public void showLastNameEmpty() {
        mLastNameInputEditText.setError(translateResource(R.string.lbl_checkout_recipient_last_name_empty));
    }

    @Override
    public void showLastNameIncorrect() {
        mLastNameInputEditText.setError(translateResource(R.string.lbl_checkout_recipient_last_name_incorrect));
    }

    @Override
    public void showLastNameValid() {
        clearLastNameError();
        mLastNameInputEditText.showSuccess();
    }

    @Override
    public void clearLastNameError() {
        mLastNameInputEditText.reset();
    }

    @Override
    public void showEmailEmpty() {
        mEmailInputEditText.setError(translateResource(R.string.lbl_checkout_email_empty));
    }

    @Override
    public void showEmailIncorrect() {
        mEmailInputEditText.setError(translateResource(R.string.lbl_checkout_email_incorrect));
    }

    @Override
    public void showEmailValid() {
        clearEmailError();
        mEmailInputEditText.showSuccess();
    }

    @Override
    public void clearEmailError() {
        mEmailInputEditText.reset();
    }

    @Override
    public void showPhoneEmpty() {
        mPhoneInputEditText.setError(translateResource(R.string.lbl_checkout_phone_empty));
    }

    @Override
    public void showPhoneIncorrect() {
        mPhoneInputEditText.setError(translateResource(R.string.lbl_checkout_phone_incorrect));
    }

    @Override
    public void showPhoneValid() {
        clearPhoneError();
        mPhoneInputEditText.showSuccess();
    }

    @Override
    public void clearPhoneError() {
        mPhoneInputEditText.reset();
    }

    @Override
    public void scrollToFirstError(final View firstView) {
        // The field container is scrolled into view, with the ScrollView and its content root
        // passed so the target's position is measured inside that root.
        ViewUtils.scrollChildIntoView(mSvRootView, mLlRootView, firstView);
    }

    @Override
    public void showTermsError() {
        // The terms error only recolours the "accept our" text and the terms button; the switch
        // itself is left as it is.
        mTextAcceptOur.setTextColor(ContextCompat.getColor(this, R.color.red_text));
        mButtonTermsAndConditions.setTextColor(ContextCompat.getColor(this, R.color.red_text));
    }

    @Override
    public void hideTermsError() {
        // Restores the dark grey used for the normal state. Both views are always recoloured
        // together.
        mTextAcceptOur.setTextColor(ContextCompat.getColor(this, R.color.dark_grey_text));
        mButtonTermsAndConditions.setTextColor(ContextCompat.getColor(this, R.color.dark_grey_text));
    }

    @Override
    public void showAddPaymentError() {
        mLayoutAddPaymentMethod.setBackgroundResource(R.drawable.bg_address_incorrect);
    }

    @Override
    public void hideAddPaymentError() {
        mLayoutAddPaymentMethod.setBackgroundResource(R.drawable.bg_address);
    }

    @Override
    public void showTotal(final double total) {
        // The amount is prefixed with the value of getPricing().getCity() and shown with two
        // decimals. For example, a total of 12.5 becomes that prefix followed by "12.50".
        mCheckoutTotal.setText(String.format("%s%.2f", getPresenter().getPricing().getCity(), total));
    }

    @Override
    public void showPromoApplied(final double discount, final String code) {
        // The applied state switches to the normal promo layout and the gradient discount strip
        // with title and price, and hides the invalid-code text. showPromoError reverses each of
        // these visibilities, and hidePromoDiscount hides the strip.
        mLayoutPromocodeError.setVisibility(View.GONE);
        mLayoutPromocodeNormal.setVisibility(View.VISIBLE);
        mLayoutDiscount.setBackgroundResource(R.drawable.bg_gradient_yellow_pink);
        mLayoutDiscount.setVisibility(View.VISIBLE);
        mTextDiscountTitle.setVisibility(View.VISIBLE);
        mTextDiscountPrice.setVisibility(View.VISIBLE);
        mTextInvalidPromoCode.setVisibility(View.GONE);
        // The accepted code is written back into the field with a check icon at the end of the
        // text.
        mPromoCodeInputEditText.setText(code);
        mPromoCodeInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
        // The discount uses the same prefix and format as the total with a leading minus. A
        // discount of 2.5 shows as "-", then the prefix, then "2.50".
        mTextDiscountPrice.setText("-" + String.format("%s%.2f", getPresenter().getPricing().getCity(), discount));
    }

    @Override
    public void showPromoError() {
        mLayoutPromocodeError.setVisibility(View.VISIBLE);
        mLayoutPromocodeNormal.setVisibility(View.GONE);
        // The error state swaps the end icon for an error oval and gives the discount strip a
        // plain red background in place of the gradient, showing only the invalid-code text.
        mPromoCodeInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_error_oval, 0);
        mLayoutDiscount.setBackgroundColor(ContextCompat.getColor(this, R.color.red_edit_text_border));
        mLayoutDiscount.setVisibility(View.VISIBLE);
        mTextDiscountTitle.setVisibility(View.GONE);
        mTextDiscountPrice.setVisibility(View.GONE);
        mTextInvalidPromoCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderPlaced(
            final long id,
            final String currencyCode,
            final double totalAmount,
            final double shippingCost,
            final String promoCode
    ) {
        try {
            // The purchase event carries currency, value, shipping, transaction id and the coupon
            // code under a plain "coupon" key.
            final Bundle parameters = new Bundle();
            parameters.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
            parameters.putDouble(FirebaseAnalytics.Param.VALUE, totalAmount);
            parameters.putDouble(FirebaseAnalytics.Param.SHIPPING, shippingCost);
            parameters.putLong(FirebaseAnalytics.Param.TRANSACTION_ID, id);
            parameters.putString("coupon", promoCode);
            analytics.logEvent("ecommerce_purchase", parameters);
        } catch (final Exception e) {
            // analytics failures must not block the order flow
        }
        // startActivityAndFinish removes the checkout from the back stack, so Back from the
        // thank-you screen does not return here. This runs whether or not logging succeeded.
        getNavigator().startActivityAndFinish(ThankYouActivity.createIntent(this, id));
    }

    @OnClick
    void onTermsAndConditionsPressed() {
        getNavigator().startActivity(TermsPrivacyActivity.newIntent(this, PageType.TERMS_CONDITIONS));
        // The custom transition runs right after the terms screen is started.
        overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
    }

    @Override
    public void setPaymentMethodsVisible(final boolean visible) {
        if (visible) {
            // GONE rather than INVISIBLE, so the hidden payment section takes no space in the
            // layout.
            mLayoutPaymentMethods.setVisibility(View.VISIBLE);
        } else {
            mLayoutPaymentMethods.setVisibility(View.GONE);
        }
    }

    @Override
    public void hidePromoDiscount() {
        // Resets the promo area to its idle state: no discount strip, normal layout and no end
        // icon on the code field.
        mLayoutDiscount.setVisibility(View.GONE);
        mLayoutPromocodeError.setVisibility(View.GONE);
        mLayoutPromocodeNormal.setVisibility(View.VISIBLE);
        mPromoCodeInputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    @SuppressWarnings("unused")
    @OnFocusChange
    public void onFocusChange(final EditText editText, final boolean hasFocus) {
        // Validation runs only when a field loses focus, never when it gains focus. Text is
        // trimmed first, so a name of only spaces reaches the presenter as an empty string. Views
        // with other ids fall through the switch and are ignored.
        if (!hasFocus) {
            switch (editText.getId()) {
                case R.id.checkout_edit_text_recipient_first_name:
                    getPresenter().validateFirstName(editText.getText().toString().trim());
                    break;
                case R.id.checkout_edit_text_recipient_last_name:
                    getPresenter().validateLastName(editText.getText().toString().trim());
                    break;
                case R.id.checkout_edit_text_email:
                    getPresenter().validateEmail(editText.getText().toString().trim());
                    break;
                case R.id.checkout_edit_text_phone:
                    getPresenter().validatePhone(editText.getText().toString().trim());
                    break;
            }
        }
    }

    @SuppressWarnings("unused")
    @OnTextChanged
    public void onTextChange(final CharSequence s) {
        // The callback gets no view, so the field being edited is taken from the current focus.
        // Text changes while no view has focus are ignored, and so are changes in a field other
        // than the four recipient fields.
        final View view = getCurrentFocus();
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.checkout_edit_text_recipient_first_name:
                getPresenter().onFirstNameChanged();
                break;
            case R.id.checkout_edit_text_recipient_last_name:
                getPresenter().onLastNameChanged();
                break;
            case R.id.checkout_edit_text_email:
                getPresenter().onEmailChanged();
                break;
            case R.id.checkout_edit_text_phone:
                getPresenter().onPhoneChanged();
                break;
            default:break;
        }
    }

    @SuppressWarnings("unused")
    @OnCheckedChanged
    public void onSwitchChecked(final boolean isChecked) {
        // Taking focus onto the switch removes it from any focused text field first, which runs
        // that field's validation through onFocusChange before the terms value is stored.
        mSwitchAcceptTerms.requestFocus();
        getPresenter().setTermsAccepted(isChecked);
    }

    @SuppressWarnings("unused")
    @OnClick
    public void onTextViewAddPaymentPressed() {
        // Opens the payment details screen with a null first argument and true. Request code 111
        // must match the check in onActivityResult.
        getNavigator().startActivityForResult(PaymentDetailsActivity.createIntent(this, null, true), 111);
    }

    @SuppressWarnings("unused")
    @OnClick
    public void onNextButtonPressed() {
        // Each trimmed value goes with its container view, and the terms and payment layouts go
        // last. The containers are views the presenter can pass back through scrollToFirstError.
        getPresenter().validateAndSubmit(
                mFirstNameInputEditText.getText().toString().trim(),
                mLlRecipientFirstNameContainer,
                mLastNameInputEditText.getText().toString().trim(),
                mLlRecipientLastNameContainer,
                mEmailInputEditText.getText().toString().trim(),
                mLlEmailContainer,
                mPhoneInputEditText.getText().toString().trim(),
                mLlPhoneContainer,
                mLayoutTermsOfUse,
                mLayoutPaymentMethods
        );
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The base class handles the result first; only a successful result for request 111 is
        // read here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The card is read as a Parcelable under the extra key written by the payment details
            // screen. The presenter then adds it to the payment methods.
            getPresenter().addCard(data.getParcelableExtra("com.taltaria.photoprinting.extra_card"));
        }
    }

}
