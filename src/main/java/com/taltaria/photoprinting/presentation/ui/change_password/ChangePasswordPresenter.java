/*
 * Checks the three password inputs and runs the change-password use case, reporting through
 * ChangePasswordView. Validation happens in two ways. The per-field validate... methods run when a
 * field loses focus and either show an error or mark the field successful. validateInputs runs on
 * submit and checks all fields, showing every error at once. The on...Changed methods only clear a
 * field's error. ChangePasswordSubscriber turns the outcome of the use case into a progress state,
 * a success dialog, a message or a retry prompt.
 */
package com.taltaria.photoprinting.presentation.ui.change_password;

import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.data.network.config.ResponseError;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.usecase.base.CompletableErrorHandler;
import com.taltaria.photoprinting.domain.usecase.auth.ThreeValueRequest;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;

import io.reactivex.functions.Action;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    /**
     * Receives the three values through setValues before each execute.
     */
    final ThreeValueRequest changePasswordUseCase;

    /**
     * Executes the use case again without calling setValues.
     */
    private Action retryAction = new Action() {
        @Override
        public void run() {
            changePasswordUseCase.execute(new ChangePasswordSubscriber());
        }
    };

    public ChangePasswordPresenter(final ThreeValueRequest changePasswordUseCase) {
        this.changePasswordUseCase = changePasswordUseCase;
    }

    public void changePassword(final String oldPassword, final String newPassword, final String confirmPassword) {
        // The request is sent only when every check passes.
        if (validateInputs(oldPassword, newPassword, confirmPassword)) {
            changePasswordUseCase.setValues(oldPassword, newPassword, confirmPassword);
            changePasswordUseCase.execute(new ChangePasswordSubscriber());
        }
    }

    /**
     * Checking does not stop at the first failure, so every field's error is shown together.
     * Example: with all three fields empty, three empty errors are shown, and both incorrect
     * checks are skipped because each starts with an isEmpty test.
     */
    private boolean validateInputs(String oldPassword, String newPassword, String confirmPassword) {
        boolean valid = true;
        if (ValidationUtils.isEmpty(oldPassword)) {
            getView().showOldPasswordEmptyError();
            valid = false;
        }
        if (ValidationUtils.isEmpty(newPassword)) {
            getView().showNewPasswordEmptyError();
            valid = false;
        }
        // An empty new password gets only the empty error, never the incorrect error as well.
        if (ValidationUtils.isEmpty(newPassword) || ValidationUtils.isValidPassword(newPassword)) {
            //Nothing to do
        } else {
            getView().showNewPasswordIncorrectError();
            valid = false;
        }
        if (ValidationUtils.isEmpty(confirmPassword)) {
            getView().showConfirmNewPasswordEmptyError();
            valid = false;
        }
        // A mismatch is reported only when the confirm value is not empty.
        if (ValidationUtils.isEmpty(confirmPassword) || ValidationUtils.isEmpty(confirmPassword) || ValidationUtils.passwordsMatch(newPassword, confirmPassword)) {
            //Nothing to do
        } else {
            getView().showConfirmNewPasswordIncorrectError();
            valid = false;
        }
        return valid;
    }

    /**
     * The on-focus-loss version of the old-password check. On success it calls reset, which also
     * marks the field successful.
     */
    public void validateOldPassword(String oldPassword) {
        if (ValidationUtils.isEmpty(oldPassword)) {
            getView().showOldPasswordEmptyError();
        } else {
            getView().resetOldPasswordError();
        }
    }

    public void validateNewPassword(String newPassword) {
        if (ValidationUtils.isEmpty(newPassword)) {
            getView().showNewPasswordEmptyError();
        } else if (ValidationUtils.isValidPassword(newPassword)) {
            getView().resetNewPasswordError();
        } else {
            getView().showNewPasswordIncorrectError();
        }
    }

    /**
     * The confirm value comes first here, but passwordsMatch receives the new password first.
     */
    public void validateConfirmPassword(String confirmPassword, String newPassword) {
        if (ValidationUtils.isEmpty(confirmPassword)) {
            getView().showConfirmNewPasswordEmptyError();
        } else if (ValidationUtils.passwordsMatch(newPassword, confirmPassword)) {
            getView().resetConfirmNewPasswordError();
        } else {
            getView().showConfirmNewPasswordIncorrectError();
        }
    }

    /**
     * The text argument is not used; any edit simply clears this field's error.
     */
    public void onOldPasswordChanged(String s) {
        getView().clearOldPasswordError();
    }

    public void onNewPasswordChanged(String s) {
        getView().clearNewPasswordError();
    }

    public void onConfirmPasswordChanged(String s) {
        getView().clearConfirmNewPasswordError();
    }

    /**
     * Every callback returns early when no view is attached, so a result that arrives after
     * detachment touches nothing.
     */
    private class ChangePasswordSubscriber extends CompletableErrorHandler {

        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }
            // Progress is shown when the request starts, and it is hidden in onComplete and
            // onError.
            getView().setProgressVisible(true);
        }

        @Override
        public void onComplete() {
            if (!isViewAttached()) {
                return;
            }
            // The dialog is shown first, then progress is hidden.
            getView().showPasswordChangedDialog();
            getView().setProgressVisible(false);
        }

        @Override
        public void onError(final Throwable t) {
            // super.onError runs before the attachment check, so it runs even when the view is
            // gone.
            super.onError(t);
            t.printStackTrace();
            if (!isViewAttached()) {
                return;
            }
            getView().setProgressVisible(false);
        }

        @Override
        public void handleUnprocessableEntity(ResponseError responseError) {
            if (!isViewAttached()) {
                return;
            }
            // The server's error message is shown as received.
            getView().showMessage(responseError.getErrorMessage());
        }

        @Override
        public void handleNetworkError2(RetrofitException retrofitException) {
            if (!isViewAttached()) {
                return;
            }
            // Each prompt wraps the same retryAction, so retrying runs the use case again with a
            // new subscriber.
            getView().showRetry(new RetryAction(retryAction), RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }

        @Override
        public void handleInternalServerError() {
            if (!isViewAttached()) {
                return;
            }
            // Same retry path as a network error, but tagged as a server error.
            getView().showRetry(new RetryAction(retryAction), RetryAction.ActionType.SERVER_ERROR);
        }
    }
}
