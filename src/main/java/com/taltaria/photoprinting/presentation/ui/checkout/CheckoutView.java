package com.taltaria.photoprinting.presentation.ui.checkout;

import android.view.View;

import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

/**
 * Checkout screen contract. The activity implements the abstract methods; the default methods are
 * the names CheckoutPresenter calls, mapped onto them. In the presenter, "name" is the recipient's
 * first name, "basket" the payment cards.
 */
public interface CheckoutView extends RetryableView<CheckoutPresenter> {

    void setLoading(boolean show);

    void fillRecipientDetails(UserProfile userProfile);

    void onPaymentMethodRemoved(int position);

    void onPaymentMethodUpdated(int oldPosition, int newPosition);

    void showFirstNameEmpty();

    void showFirstNameIncorrect();

    void showFirstNameValid();

    void clearFirstNameError();

    void showLastNameEmpty();

    void showLastNameIncorrect();

    void showLastNameValid();

    void clearLastNameError();

    void showEmailEmpty();

    void showEmailIncorrect();

    void showEmailValid();

    void clearEmailError();

    void showPhoneEmpty();

    void showPhoneIncorrect();

    void showPhoneValid();

    void clearPhoneError();

    void scrollToFirstError(View firstView);

    void showTermsError();

    void hideTermsError();

    void showAddPaymentError();

    void hideAddPaymentError();

    void showTotal(double total);

    void showPromoApplied(double discount, String code);

    void showPromoError();

    void onOrderPlaced(long id, String currencyCode, double totalAmount, double shippingCost, String promoCode);

    void setPaymentMethodsVisible(boolean visible);

    void hidePromoDiscount();

    /**
     * The presenter's names do not match the activity's one-to-one; each default below says which
     * activity method it reaches.
     */
    default void showNameRequired() { showFirstNameEmpty(); }

    default void showNameInvalid() { showFirstNameIncorrect(); }

    /**
     * clearNameError marks the first name valid, while showNameError clears its error.
     */
    default void clearNameError() { showFirstNameValid(); }

    default void showNameError() { clearFirstNameError(); }

    default void showEmailRequired() { showEmailEmpty(); }

    default void showEmailInvalid() { showEmailIncorrect(); }

    /**
     * showEmailError and showPhoneError clear the field error instead of showing one.
     */
    default void showEmailError() { clearEmailError(); }

    default void showPhoneRequired() { showPhoneEmpty(); }

    default void showPhoneInvalid() { showPhoneIncorrect(); }

    default void showPhoneError() { clearPhoneError(); }

    default void clearTermsError() { hideTermsError(); }

    /** No card is chosen although one is needed. */
    default void showBasketEmpty() { showAddPaymentError(); }

    /** A card was added to the presenter's list; the selection below redraws the list. */
    default void refreshBasket() { hideAddPaymentError(); }

    /**
     * Card positions pass through unchanged to the payment-method callbacks.
     */
    default void selectBasketItem(int position) { onPaymentMethodRemoved(position); }

    default void changeSelection(int oldPosition, int newPosition) { onPaymentMethodUpdated(oldPosition, newPosition); }

    /** A card is needed unless a discount covers the whole order. */
    default void setDiscountEnabled(boolean cardRequired) { setPaymentMethodsVisible(cardRequired); }

    default void showDiscount(double discount, String code) { showPromoApplied(discount, code); }

    default void clearDiscount() { hidePromoDiscount(); }

    default void showCouponInvalid() { showPromoError(); }

    /**
     * Anonymous checkout changes nothing on this view.
     */
    default void setAnonymousCheckout(boolean anonymous) { }

    default void showUserProfile(UserProfile userProfile) { fillRecipientDetails(userProfile); }

    /**
     * accountEmail is dropped and the currency is passed as null; discount reaches onOrderPlaced
     * as its shippingCost argument.
     */
    default void showOrderSuccess(long orderId, String accountEmail, double discount, double total, String discountCode) {
        onOrderPlaced(orderId, null, total, discount, discountCode);
    }
}
