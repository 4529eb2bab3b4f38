/*
 * Loads the data behind the payment-details entry and reports it to UserView. loadPaymentDetails
 * and the retry action both run LoadProductSummaryUseCase with a new PaymentDetailsSubscriber and
 * register the result through addDisposable. The subscriber toggles the progress indicator, offers
 * a retry on network errors and forwards the received Address to showPaymentDetails.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user;

import io.reactivex.functions.Action;

import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.product.LoadProductSummaryUseCase;
import com.taltaria.photoprinting.presentation.model.Address;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;

public class UserPresenter extends BasePresenter<UserView> {
    private final LoadProductSummaryUseCase useCase;

    /**
     * Performs the same load as loadPaymentDetails; it is wrapped in a RetryAction when
     * handleNetworkError reports a failure.
     */
    private Action retryAction = new Action() {
        @Override
        public void run() {
            addDisposable(useCase.execute(new PaymentDetailsSubscriber()));
        }
    };

    public UserPresenter(LoadProductSummaryUseCase loadProductSummaryUseCase) {
        useCase = loadProductSummaryUseCase;
    }

    public void loadPaymentDetails() {
        addDisposable(useCase.execute(new PaymentDetailsSubscriber()));
    }

    private class PaymentDetailsSubscriber extends ObserverErrorHandler {

        @Override
        protected void onStart() {
            if(!isViewAttached())
                return;

            getView().setProgressVisible(true);
        }

        @Override
        public void onComplete() {
            getView().setProgressVisible(false);
        }

        @Override
        public void onError(Throwable e) {
            // super.onError runs even when no view is attached; only the progress update is
            // skipped then.
            super.onError(e);
            if (!isViewAttached())
                return;

            getView().setProgressVisible(false);
        }

        @Override
        public void handleNetworkError(RetrofitException e) {
            if (!isViewAttached())
                return;

            getView().showRetry(new RetryAction(retryAction), RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }

        @Override
        public void onNext(Object value) {
            // Each emitted value is cast to Address, so any other type from the use case ends in a
            // ClassCastException.
            onPaymentDetails((Address) value);
        }

        public void onPaymentDetails(Address paymentDetails) {
            if (!isViewAttached())
                return;

            getView().setProgressVisible(false);
            // The empty placeholder is passed on as null
            if (paymentDetails == Address.EMPTY) {
                getView().showPaymentDetails(null);
            } else {
                getView().showPaymentDetails(paymentDetails);
            }

        }
    }
}
