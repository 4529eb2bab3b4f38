/*
 * Validates sign-in input and runs the sign-in request for SignInView. signIn checks both fields,
 * stores the credentials on the use case and subscribes a SignInObserver. If validation fails, it
 * only reports field errors and unlocks navigation. The observer toggles progress and, on success,
 * unlocks navigation and reports the login. It turns server errors into a message and network
 * errors into a retry prompt. The retry action runs the use case again without setting
 * credentials, so it uses those stored by the last signIn.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in;

import com.taltaria.photoprinting.domain.usecase.auth.SignInRequestTask;
import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.data.network.config.ResponseError;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;
import com.taltaria.photoprinting.usecase.base.CompletableErrorHandler;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public class SignInPresenter extends BasePresenter<SignInView> {

    private final SignInRequestTask signInUseCase;

    public SignInPresenter(SignInRequestTask signInUseCase) {
        this.signInUseCase = signInUseCase;
    }

    /**
     * Runs the request again with the credentials last set on the use case. handleNetworkError2
     * gives it to the view wrapped in a RetryAction.
     */
    public Action retryAction = new Action() {
        @Override
        public void run() {
            addDisposable(
                    (Disposable) signInUseCase.execute(new SignInObserver())
            );
        }
    };

    public void signIn(String email, String password) {
        // Each failing check reports its own error, so an empty email and an invalid password are
        // both shown in one pass.
        if(validateCredentials(email, password)) {
            signInUseCase.setCredentials(email, password);
            addDisposable(
                    (Disposable) signInUseCase.execute(new SignInObserver())
            );
        } else {
            // This pairs with the fragment setting isNavigating before it calls signIn; without
            // it, later sign-in taps would be ignored after a validation error.
            getView().unlockNavigation();
        }
    }

    private boolean validateCredentials(String email, String password) {
        boolean isValid = true;
        if(ValidationUtils.isEmpty(email)) {
            getView().showEmailRequiredError();
            isValid = false;
        }
        // The isEmpty guard stops an empty email from also getting the invalid-format error; the
        // password checks follow the same pattern.
        if(!ValidationUtils.isEmpty(email) && !ValidationUtils.isValidEmail(email)) {
            getView().showEmailInvalidError();
            isValid = false;
        }
        if(ValidationUtils.isEmpty(password)) {
            getView().showPasswordRequiredError();
            isValid = false;
        }
        if(!ValidationUtils.isEmpty(password) && !ValidationUtils.isValidPassword(password)) {
            getView().showPasswordIncorrectError();
            isValid = false;
        }

        return isValid;
    }

    /**
     * Called on focus loss, and shows exactly one outcome for the field. A valid value calls
     * showEmailError, which the fragment shows as a success state.
     */
    public void validateEmail(String email) {
        if(ValidationUtils.isEmpty(email)) {
            getView().showEmailRequiredError();
        } else if(!ValidationUtils.isValidEmail(email)) {
            getView().showEmailInvalidError();
        } else {
            getView().showEmailError();
        }
    }

    public void validatePassword(String password) {
        if(ValidationUtils.isEmpty(password)) {
            getView().showPasswordRequiredError();
        } else if(!ValidationUtils.isValidPassword(password)) {
            getView().showPasswordIncorrectError();
        } else {
            getView().showPasswordError();
        }
    }

    public void openSignUp() {
        if(!isViewAttached()) return;

        getView().openSignUp();
    }

    public void openForgotPassword() {
        if(!isViewAttached()) return;

        getView().openForgotPassword();
    }

    /**
     * The argument is not used; any change just clears the field's error.
     */
    public void onEmailChanged(String email) {
        getView().clearEmailError();
    }

    /**
     * Same as onEmailChanged, for the password field.
     */
    public void onPasswordChanged(String password) {
        getView().clearPasswordError();
    }

    /**
     * Maps the stages of the sign-in request onto the view. Each view call is skipped when the
     * view is detached.
     */
    private class SignInObserver extends CompletableErrorHandler {
        @Override
        protected void onStart() {
            if(!isViewAttached()) return;

            getView().setProgressVisible(true);
        }

        @Override
        public void onComplete() {
            if(!isViewAttached()) return;

            getView().setProgressVisible(false);
            // Navigation is unlocked before onLoginSuccess, so the flag is already clear when the
            // screen returns to its caller.
            getView().unlockNavigation();
            getView().onLoginSuccess();
        }

        @Override
        public void onError(Throwable e) {
            // The parent handling runs even when the view is detached. Only the progress and
            // navigation resets after it need the view.
            super.onError(e);

            if(!isViewAttached()) return;
            getView().setProgressVisible(false);
            getView().unlockNavigation();
        }

        @Override
        public void handleUnprocessableEntity(ResponseError error) {
            if(!isViewAttached()) return;

            // Shows the error message carried in the server's response.
            getView().showMessage(error.getErrorMessage());
        }

        @Override
        public void handleServerError(RetrofitException error) {
            if(!isViewAttached()) return;

            // Shows the exception's own message text.
            getView().showMessage(error.getMessage());
        }

        @Override
        public void handleNetworkError2(RetrofitException error) {
            if(!isViewAttached()) return;

            // A network error offers a retry that runs retryAction, marked as a no-connection
            // case.
            getView().showRetry(
                    new RetryAction(retryAction),
                    RetryAction.ActionType.NO_INTERNET_CONNECTION
            );
        }
    }


}
