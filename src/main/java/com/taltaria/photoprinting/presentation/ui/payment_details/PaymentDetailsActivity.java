/*
 * Collects card details and passes them to PaymentDetailsPresenter, which answers through the
 * PaymentDetailsView callbacks. onCreate tells the presenter whether the screen serves checkout,
 * binds the fields, shows any card passed in the intent and then loads the user. Edits and focus
 * changes on the number and CVC fields send the whole form to the presenter for checks. The expiry
 * fields are filled from option lists the presenter supplies, and pickingField remembers which
 * field asked for them. Save sends a Stripe client and the entered values to payWithCard, and
 * onPaymentDetailsReady returns the card to the caller.
 */
package com.taltaria.photoprinting.presentation.ui.payment_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.stripe.android.Stripe;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.Address;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.view.CardEditText;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;

import java.util.List;

/**
 * Card entry: number, expiry month and year (picked from lists) and CVC. The card is tokenised
 * with Stripe; a signed-in user's card is stored on the account. Started from checkout, the card
 * goes back as the result; started from the account screen, the saved card is shown and can be
 * removed.
 */
public class PaymentDetailsActivity extends BaseWindowActivity<PaymentDetailsPresenter> implements PaymentDetailsView {

    /**
     * Key under which createIntent stores the saved card that showSavedCard reads.
     */
    private static final String EXTRA_PAYMENT_DETAILS = "com.taltaria.photoprinting.extra_payment_details";
    private static final String EXTRA_FOR_CHECKOUT = "com.taltaria.photoprinting.extra_for_checkout";
    /**
     * Key of the result extra set in onPaymentDetailsReady; a caller reading the card back must
     * use this same string.
     */
    private static final String EXTRA_CARD = "com.taltaria.photoprinting.extra_card";

    private View savedCardLayout;
    private CardEditText cardNumberText;
    private TextView expiryMonthText;
    private TextView expiryYearText;
    private TextView expiryErrorText;
    private ErrorEditText cvcText;
    /** The expiry field the next showDateOptions fills. */
    private TextView pickingField;

    /**
     * paymentDetails is the card already on the account (may be null); forCheckout returns the
     * entered card to the caller and keeps its number for a guest payment.
     */
    public static Intent createIntent(BaseActivity activity, Address paymentDetails, boolean forCheckout) {
        Intent intent = new Intent(activity, PaymentDetailsActivity.class);
        intent.putExtra(EXTRA_PAYMENT_DETAILS, paymentDetails);
        intent.putExtra(EXTRA_FOR_CHECKOUT, forCheckout);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The forCheckout flag becomes the presenter's save-card setting; without the extra it is
        // false.
        getPresenter().setSaveCard(getIntent().getBooleanExtra(EXTRA_FOR_CHECKOUT, false));
        bindViews();
        setLabels();
        // showSavedCard handles a null card itself, so a missing extra just hides the saved-card
        // block.
        showSavedCard((Address) getIntent().getParcelableExtra(EXTRA_PAYMENT_DETAILS));
        // Runs after bindViews so that any view callback it triggers finds the fields bound.
        getPresenter().loadUser();
    }

    private void bindViews() {
        savedCardLayout = findViewById(R.id.layout_saved_card);
        cardNumberText = (CardEditText) findViewById(R.id.edit_text_card_number);
        // Errors for the card number are shown in a separate TextView rather than on the field
        // itself.
        cardNumberText.setErrorContainer((TextView) findViewById(R.id.text_card_number_error));
        expiryMonthText = (TextView) findViewById(R.id.text_expiry_month);
        expiryYearText = (TextView) findViewById(R.id.text_expiry_year);
        expiryErrorText = (TextView) findViewById(R.id.text_expiry_error);
        cvcText = (ErrorEditText) findViewById(R.id.edit_text_cvc);
        cvcText.setErrorContainer((TextView) findViewById(R.id.text_cvc_error));

        cardNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The brand is recomputed on every change, and the presenter call takes the whole
                // form: number, month, year and CVC.
                cardNumberText.setCardBrand(getPresenter().getCardBrand(cardNumberText.getCardNumber(), month(), year(), cvc()));
            }
        });
        cardNumberText.setOnFocusChangeListener((v, hasFocus) -> {
            // The check runs only when the number field loses focus with text in it, so leaving an
            // empty field shows no error.
            if (!hasFocus && cardNumberText.length() > 0) {
                getPresenter().validateNumber(cardNumberText.getCardNumber(), month(), year(), cvc());
            }
        });
        cvcText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && cvcText.length() > 0) {
                // Leaving a non-empty CVC field runs validateExpiry, whose answer arrives through
                // showExpiryError or hideExpiryError; both of those set the CVC field's state.
                getPresenter().validateExpiry(cardNumberText.getCardNumber(), month(), year(), cvc());
            }
        });
        expiryMonthText.setOnClickListener(v -> {
            // pickingField must be set before the presenter call, because showDateOptions reads it
            // to know where the choice goes. The months offered depend on the current year text,
            // and the years depend on the month.
            pickingField = expiryMonthText;
            getPresenter().updateMonths(year());
        });
        expiryYearText.setOnClickListener(v -> {
            pickingField = expiryYearText;
            getPresenter().updateYears(month());
        });
        findViewById(R.id.button_save_card).setOnClickListener(v -> {
            // A new Stripe client is built on each tap with the key from resources, and the field
            // values are read at the moment of the tap.
            getPresenter().payWithCard(new Stripe(this, getString(R.string.stripe_publishable_key)),
                    cardNumberText.getCardNumber(), cvc(), month(), year());
        });
        // Remove goes through loadCards, and its completion arrives in onCardsLoaded.
        findViewById(R.id.button_remove_card).setOnClickListener(v -> getPresenter().loadCards());
    }

    private void setLabels() {
        setTitle(translateResource(R.string.lbl_user_account_payment_details));
        ((TextView) findViewById(R.id.text_saved_card_title)).setText(translateResource(R.string.lbl_payment_details_saved_card));
        ((TextView) findViewById(R.id.button_remove_card)).setText(translateResource(R.string.lbl_preview_warning_btn_remove));
        ((TextView) findViewById(R.id.text_card_number_title)).setText(translateResource(R.string.lbl_payment_details_card_number));
        ((TextView) findViewById(R.id.text_expiry_title)).setText(translateResource(R.string.lbl_payment_details_expiry));
        ((TextView) findViewById(R.id.text_cvc_title)).setText(translateResource(R.string.lbl_payment_details_cvc));
        ((TextView) findViewById(R.id.button_save_card)).setText(translateResource(R.string.lbl_payment_details_save));
        expiryMonthText.setHint(translateResource(R.string.lbl_payment_details_month));
        expiryYearText.setHint(translateResource(R.string.lbl_payment_details_year));
    }

    private void showSavedCard(Address card) {
        // A null card, the shared EMPTY instance or a card with no city hides the block. Otherwise
        // the city is shown after the mask, and %02d pads countryId, so countryId 3 with regionId
        // 25 prints 03/25; %02d needs countryId to be an integer type.
        if (card == null || card == Address.EMPTY || card.getCity() == null) {
            savedCardLayout.setVisibility(View.GONE);
            return;
        }
        savedCardLayout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.text_card_number)).setText("**** " + card.getCity());
        ((TextView) findViewById(R.id.text_card_expiration)).setText(String.format("%02d/%s", card.getCountryId(), card.getRegionId()));
    }

    /**
     * The raw field text is returned; with nothing picked it is an empty string, because getText
     * does not return the hint.
     */
    private String month() {
        return expiryMonthText.getText().toString();
    }

    private String year() {
        return expiryYearText.getText().toString();
    }

    /**
     * The CVC is trimmed, so spaces around the digits are not sent.
     */
    private String cvc() {
        return cvcText.getText().toString().trim();
    }

    @Override
    public void showCardNumberError() {
        cardNumberText.setError(translateResource(R.string.lbl_payment_details_card_number_incorrect));
    }

    @Override
    public void hideCardNumberError() {
        // reset clears the earlier error before showSuccess marks the field valid.
        cardNumberText.reset();
        cardNumberText.showSuccess();
    }

    @Override
    public void showExpiryError() {
        cvcText.setError(translateResource(R.string.lbl_payment_details_cvc_incorrect));
    }

    @Override
    public void hideExpiryError() {
        cvcText.reset();
        cvcText.showSuccess();
    }

    @Override
    public void showCvcError() {
        // Only the month field gets the error background here, while showCardError marks both
        // expiry fields.
        expiryMonthText.setBackgroundResource(R.drawable.edit_text_error_bg);
        expiryErrorText.setText(translateResource(R.string.lbl_payment_details_expiry_incorrect));
    }

    @Override
    public void showCardError() {
        expiryMonthText.setBackgroundResource(R.drawable.edit_text_error_bg);
        expiryYearText.setBackgroundResource(R.drawable.edit_text_error_bg);
        expiryErrorText.setText(translateResource(R.string.lbl_payment_details_expiry_incorrect));
    }

    @Override
    public void showDateOptions(List<String> options) {
        // A final copy is captured so that the dialog writes into the field picked when it opened,
        // even if pickingField changes later.
        final TextView field = pickingField;
        // With no field picked yet, the options are ignored and no dialog opens.
        if (field == null) {
            return;
        }
        final String[] items = options.toArray(new String[options.size()]);
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> {
                    // Any choice clears the error styling from both expiry fields and the message,
                    // whichever field was at fault.
                    field.setText(items[which]);
                    expiryMonthText.setBackgroundResource(R.drawable.edit_text_bg);
                    expiryYearText.setBackgroundResource(R.drawable.edit_text_bg);
                    expiryErrorText.setText("");
                })
                .show();
    }

    @Override
    public void onPaymentDetailsReady(Address paymentDetails) {
        // Hides progress, returns the card as RESULT_OK under EXTRA_CARD and closes the screen.
        setProgressVisible(false);
        Intent result = new Intent();
        result.putExtra(EXTRA_CARD, paymentDetails);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onCardsLoaded() {
        // Once the card is removed, its block is hidden and a confirmation message is shown.
        savedCardLayout.setVisibility(View.GONE);
        showMessage(translateResource(R.string.lbl_payment_details_removed));
    }

    @Override
    public void showPaymentError() {
        showMessage(translateResource(R.string.lbl_payment_details_error));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
    }
}
