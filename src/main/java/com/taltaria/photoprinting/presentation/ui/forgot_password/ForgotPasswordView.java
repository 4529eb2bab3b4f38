/*
 * Callbacks the presenter uses for email validation errors and reset success, on top of
 * RetryableView's progress, message and retry display.
 */
package com.taltaria.photoprinting.presentation.ui.forgot_password;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface ForgotPasswordView extends RetryableView<ForgotPasswordPresenter> {

    void showEmptyEmailError();

    void showInvalidEmailError();

    void showSuccessMessage();
}
