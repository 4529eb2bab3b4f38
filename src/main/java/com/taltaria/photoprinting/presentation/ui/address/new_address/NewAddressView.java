/*
 * Lists what the address form screen must do for its presenter: show, mark or clear the validation
 * state of each field, scroll to the first error, fill in the form, show delivery options and open
 * a country picker. The abstract methods use the screen's own field names. Each default method
 * forwards one presenter-side call to one of them with its arguments unchanged, so the activity
 * only has to implement the abstract set.
 */
package com.taltaria.photoprinting.presentation.ui.address.new_address;

import android.content.DialogInterface;
import android.view.View;

import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.model.OrderBundle;
import com.taltaria.photoprinting.presentation.model.Price;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

/**
 * Address form contract. The activity implements the abstract methods; the default methods are
 * the names NewAddressPresenter calls, mapped onto them. In the presenter, "first line" is the
 * recipient's first name, "second line" the last name, "city" the first address line and
 * "postcode" the town.
 */
public interface NewAddressView extends RetryableView<NewAddressPresenter> {

    void showFirstNameEmptyError();

    void showFirstNameIncorrectError();

    void markFirstNameValid();

    void hideFirstNameError();

    void showLastNameEmptyError();

    void markLastNameValid();

    void hideLastNameError();

    void showAddressFirstLineEmptyError();

    void markAddressFirstLineValid();

    void hideAddressFirstLineError();

    void showCityTownEmptyError();

    void markCityTownValid();

    void hideCityTownError();

    void showCountryEmptyError();

    void scrollToFirstError(View errorContainer);

    void showAddress(CartItem address);

    void updateDeliveryOptions(List<OrderBundle> items, int selectedItemIndex, boolean lowestPriceInTheGroup);

    void updateDeliveryItem(int positionToUpdate, int selectedPosition);

    void showCountryPicker(List<Price> countryPrices);

    /**
     * showFirstLineRequired and markFirstLineInvalid both end in the same empty-field error, so to
     * the user a missing first line and an invalid one look alike.
     */
    default void showFirstLineRequired() { showFirstNameEmptyError(); }

    default void markFirstLineInvalid() { showFirstNameEmptyError(); }

    /**
     * For every field, clear… marks the field as valid, while hide… only takes the error away;
     * these are two separate states.
     */
    default void clearFirstLineError() { markFirstNameValid(); }

    default void hideFirstLineError() { hideFirstNameError(); }

    default void markSecondLineInvalid() { showLastNameEmptyError(); }

    default void clearSecondLineError() { markLastNameValid(); }

    default void hideSecondLineError() { hideLastNameError(); }

    default void markCityInvalid() { showAddressFirstLineEmptyError(); }

    default void clearCityError() { markAddressFirstLineValid(); }

    default void hideCityError() { hideAddressFirstLineError(); }

    default void markPostcodeInvalid() { showCityTownEmptyError(); }

    default void clearPostcodeError() { markCityTownValid(); }

    default void hidePostcodeError() { hideCityTownError(); }

    default void markCountryInvalid() { showCountryEmptyError(); }

    default void showCountries(List<Price> countries) { showCountryPicker(countries); }

    /**
     * The arguments pass through in the same positions, so the third one arrives as
     * lowestPriceInTheGroup.
     */
    default void showBasketGroups(List<OrderBundle> groups, int selectedIndex, boolean containsAddress) {
        updateDeliveryOptions(groups, selectedIndex, containsAddress);
    }

    default void updateGroupSelection(int positionToUpdate, int selectedPosition) {
        updateDeliveryItem(positionToUpdate, selectedPosition);
    }

    /**
     * Progress and error messages are routed to the RetryableView methods this interface inherits.
     */
    default void setLoading(boolean loading) { setProgressVisible(loading); }

    default void showError(String message) { showMessage(message); }

    /** A retry prompt whose cancel button calls onCancel (which saves the address locally). */
    void showRetryDialog(RetryAction action, RetryAction.ActionType type, DialogInterface.OnClickListener onCancel);
}
