/*
 * Declares what ChangePasswordPresenter calls on the password form. The old password has only an
 * empty error, while the new and confirm fields have both empty and incorrect errors. Each of the
 * three fields has a reset and a clear call, and success shows a dialog.
 */
package com.taltaria.photoprinting.presentation.ui.change_password;

import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

/**
 * What ChangePasswordPresenter asks of the form, on top of progress, messages and retry.
 */
public interface ChangePasswordView extends RetryableView<ChangePasswordPresenter> {

    void showOldPasswordEmptyError();

    void showNewPasswordEmptyError();

    void showNewPasswordIncorrectError();

    void showConfirmNewPasswordEmptyError();

    void showConfirmNewPasswordIncorrectError();

    void showPasswordChangedDialog();

    void resetOldPasswordError();

    void clearOldPasswordError();

    void resetNewPasswordError();

    void clearNewPasswordError();

    void resetConfirmNewPasswordError();

    void clearConfirmNewPasswordError();
}
