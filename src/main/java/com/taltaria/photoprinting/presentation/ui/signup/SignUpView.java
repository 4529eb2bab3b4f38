/*
 * Callbacks a sign-up presenter drives on its form. First name, last name, email, password and
 * password confirmation each have an empty error, an incorrect error, a hide-error and a valid
 * mark, and the accept-conditions check has a show and a hide. Beyond those, the presenter can
 * hide progress, scroll to a given view and log the sign-up.
 */
package com.taltaria.photoprinting.presentation.ui.signup;

import android.view.View;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

/**
 * What SignUpPresenter asks of the sign-up form, on top of progress, messages and retry.
 */
public interface SignUpView extends RetryableView<SignUpPresenter> {

    void showFirstNameEmptyError();

    void showFirstNameIncorrectError();

    void showLastNameEmptyError();

    void showLastNameIncorrectError();

    void showEmailEmptyError();

    void showEmailIncorrectError();

    void showPasswordEmptyError();

    void showPasswordIncorrectError();

    void showConfirmPasswordEmptyError();

    void showConfirmPasswordIncorrectError();

    void hideFirstNameError();

    void showFirstNameValid();

    void hideLastNameError();

    void showLastNameValid();

    void hideEmailError();

    void showEmailValid();

    void hidePasswordError();

    void showPasswordValid();

    void hideConfirmPasswordError();

    void showConfirmPasswordValid();

    void showAcceptConditionsError();

    void hideAcceptConditionsError();

    void hideProgress();

    void scrollToFirstError(View firstError);

    void logSignUpEvent();
}
