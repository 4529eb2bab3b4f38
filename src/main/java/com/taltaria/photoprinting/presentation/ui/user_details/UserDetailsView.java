/*
 * Callbacks the user-details presenter drives on its form. First name, last name, email and phone
 * each have an empty error, an incorrect error, a hide-error and a valid mark. It also fills the
 * form from a UserProfile, reports a successful update and scrolls to a given view.
 */
package com.taltaria.photoprinting.presentation.ui.user_details;

import android.view.View;

import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

/**
 * What UserDetailsPresenter asks of the form, on top of progress, messages and retry.
 */
public interface UserDetailsView extends RetryableView<UserDetailsPresenter> {

    void showFirstNameEmptyError();

    void showFirstNameIncorrectError();

    void showLastNameEmptyError();

    void showLastNameIncorrectError();

    void showEmailEmptyError();

    void showEmailIncorrectError();

    void showPhoneEmptyError();

    void showPhoneIncorrectError();

    void hideFirstNameError();

    void showFirstNameValid();

    void hideLastNameError();

    void showLastNameValid();

    void hideEmailError();

    void showEmailValid();

    void hidePhoneError();

    void showPhoneValid();

    void showUserDetails(UserProfile userDetails);

    void showUpdateSuccess();

    void scrollToFirstError(View view);
}
