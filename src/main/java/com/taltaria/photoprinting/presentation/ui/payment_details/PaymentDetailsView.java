package com.taltaria.photoprinting.presentation.ui.payment_details;

import com.taltaria.photoprinting.presentation.model.Address;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

/**
 * Card form contract, named as PaymentDetailsPresenter calls it. Its checks map as follows:
 * card number → showCardNumberError, CVC → showExpiryError, expiry month → showCvcError,
 * whole expiry date → showCardError.
 */
public interface PaymentDetailsView extends RetryableView<PaymentDetailsPresenter> {

    void showCardNumberError();

    /**
     * Clears the number error and shows the field as valid.
     */
    void hideCardNumberError();

    void showExpiryError();

    /**
     * Clears the error on the CVC field and shows it as valid.
     */
    void hideExpiryError();

    void showCvcError();

    void showCardError();

    /** The months or years offered for the expiry field being picked. */
    void showDateOptions(List<String> options);

    /** The card is stored (signed-in user) or ready to pay with (guest). */
    void onPaymentDetailsReady(Address paymentDetails);

    /** The saved card was removed from the account. */
    void onCardsLoaded();

    /**
     * Shows a message only; the form stays open for another try.
     */
    void showPaymentError();
}
