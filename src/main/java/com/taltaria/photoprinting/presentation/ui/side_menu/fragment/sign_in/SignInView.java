package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

/**
 * What SignInPresenter asks of the sign-in form, on top of progress, messages and retry.
 */
public interface SignInView extends RetryableView<SignInPresenter> {

    void showEmailRequiredError();

    void showEmailInvalidError();

    void showPasswordRequiredError();

    void showPasswordIncorrectError();

    /**
     * This is the field-level error state, apart from the message-specific errors above.
     * clearEmailError and clearPasswordError undo it.
     */
    void showEmailError();

    void clearEmailError();

    void showPasswordError();

    void clearPasswordError();

    void openSignUp();

    void openForgotPassword();

    void unlockNavigation();

    void onLoginSuccess();
}
