/*
 * Checks an email, then runs the reset request and sends its progress, result and errors back to
 * the view. The email is stored on the request object before execution, and the retry action
 * re-executes that same object. Every callback checks isViewAttached first, so results that arrive
 * after the view detaches are dropped.
 */
package com.taltaria.photoprinting.presentation.ui.forgot_password;

import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.data.network.config.ResponseError;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.usecase.base.SingleErrorHandler;
import com.taltaria.photoprinting.domain.usecase.auth.ValueRequest;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;

import io.reactivex.functions.Action;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    private final ValueRequest repository;

    public ForgotPasswordPresenter(final ValueRequest repository) {
        this.repository = repository;
    }

    public void requestPasswordReset(String email) {
        // Empty input is reported first and stops here, so the format check below only sees a
        // non-empty string.
        if (ValidationUtils.isEmpty(email)) {
            getView().showEmptyEmailError();
            return;
        }

        if (!ValidationUtils.isEmpty(email) && !ValidationUtils.isValidEmail(email)) {
            getView().showInvalidEmailError();
            return;
        }

        // setValue must come before execute. The retry action relies on this stored value, because
        // it never sets the email again.
        repository.setValue(email);
        // Registering the disposable with the base presenter lets the subscription be disposed
        // with the presenter.
        addDisposable(repository.execute(new ResetPasswordObserver()));
    }

    private final class ResetPasswordObserver extends SingleErrorHandler<Boolean> {
        @Override
        protected void onStart() {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(true);
        }

        @Override
        public void onSuccess(final Boolean value) {
            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
            getView().showSuccessMessage();
        }

        @Override
        public void onError(Throwable throwable) {
            // The base handler's error processing runs before the progress indicator is hidden.
            super.onError(throwable);

            if (!isViewAttached()) {
                return;
            }

            getView().setProgressVisible(false);
        }

        @Override
        public void handleNetworkError(RetrofitException ex) {
            if (!isViewAttached()) {
                return;
            }

            // The retry action is shown with the no-connection type; running it repeats the
            // request for the last validated email.
            getView().showRetry(new RetryAction(retryAction), RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }

        @Override
        public void handleUnprocessableEntity(ResponseError error) {
            if (!isViewAttached()) {
                return;
            }

            // The server's error message is shown as-is.
            getView().showMessage(error.getErrorMessage());
        }
    }

    /**
     * Created once per presenter. Each run subscribes a new observer, which shows progress again
     * through onStart.
     */
    private Action retryAction = new Action() {
        @Override
        public void run() {
            addDisposable(repository.execute(new ResetPasswordObserver()));
        }
    };
}
