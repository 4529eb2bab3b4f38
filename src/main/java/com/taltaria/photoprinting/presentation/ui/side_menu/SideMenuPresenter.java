/*
 * Drives the side menu screen by running three use cases from the constructor and reporting each
 * result to the attached SideMenuView. loadUser and loadCounter each subscribe a fresh observer
 * and register the subscription through addDisposable, so the base presenter can dispose it.
 * loadSettings first stores the system locale code on the price lookup use case and then
 * subscribes. The user observer keeps the last profile it received in currentUser, which is the
 * only state kept across calls. Several observer callbacks check isViewAttached before touching
 * the view, so their results are dropped once the view is gone.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu;

import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;
import com.taltaria.photoprinting.domain.usecase.auth.LongRequest;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.domain.model.DomainCurrency;
import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.utils.LocaleInfo;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.price.PriceLookupUseCase;

import io.reactivex.disposables.Disposable;

public class SideMenuPresenter extends BasePresenter<SideMenuView> {

    private final CompletableRequest userUseCase;
    private final LongRequest counterUseCase;
    private final PriceLookupUseCase settingsUseCase;

    /**
     * Holds the last profile passed to handleUser and is null until the first one arrives.
     * handleUser compares each incoming profile's type against it before replacing it.
     */
    private UserProfile currentUser;

    public SideMenuPresenter(CompletableRequest userUseCase, LongRequest info, PriceLookupUseCase services) {
        this.userUseCase = userUseCase;
        this.counterUseCase = info;
        this.settingsUseCase = services;
    }
    
    public void loadUser() {
        // The value returned by execute is cast to Disposable and handed to the base presenter,
        // which then owns the subscription together with its other ones.
        addDisposable(
                (Disposable) userUseCase.execute(new UserObserver())
        );
    }

    public void loadCounter() {
        addDisposable(
                (Disposable) counterUseCase.execute(new CounterObserver())
        );
    }

    public void onCloseClicked() {
        // With no attached view there is nothing to close, so the click is ignored.
        if(!isViewAttached()) return;

        getView().closeMenu();
    }

    public void loadSettings() {
        if(!isViewAttached()) return;

        // The key is set before execute, so the lookup started below runs with the current system
        // locale code.
        settingsUseCase.setPriceKey(LocaleInfo.getSystemLocaleCode());
        addDisposable(
                (Disposable) settingsUseCase.execute(new ProfileObserver())
        );
    }

    /**
     * Gets the currency found for the locale and passes its code to the view's showError. On
     * failure it passes the default locale code instead.
     */
    private class ProfileObserver extends io.reactivex.observers.DisposableObserver<DomainCurrency> {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(DomainCurrency currency) {
            handleProfile(currency);
        }

        @Override
        public void onError(Throwable e) {
            getView().showError(LocaleInfo.getDefaultLocaleCode());
        }

        @Override
        public void onComplete() {

        }

        public void handleProfile(DomainCurrency currency) {
            getView().showError(currency.getCode());
        }
    }

    /**
     * Shows progress when the user load starts and hides it when a profile or an error arrives.
     * onComplete only checks the view and makes no view call.
     */
    public class UserObserver extends ObserverErrorHandler<UserProfile> {
        @Override
        protected void onStart() {
            if(!isViewAttached()) return;

            //show progress dialog here
            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(UserProfile userProfile) {
            handleUser(userProfile);
        }

        @Override
        public void onComplete() {
            if(!isViewAttached()) return;
        }

        @Override
        public void onError(Throwable e) {
            // The parent error handling runs even when the view is detached. Only the progress
            // reset after it depends on an attached view.
            super.onError(e);

            if(!isViewAttached()) return;

            getView().setProgressVisible(false);
        }

        /**
         * This is the method which is used for handling data
         *
         * @param user contains user profile
         */
        public void handleUser(UserProfile user) {
            // Example: a registered profile is stored and then an ANONIMUS profile arrives. The
            // view first gets showUser with the stored registered profile, then currentUser
            // becomes the anonymous one and showAnonymousUser is called. If currentUser was null
            // or already ANONIMUS, only showAnonymousUser is called.
            if(!isViewAttached()) return;

            getView().setProgressVisible(false);

            if(user.getUserType() == UserType.ANONIMUS) {
                if(currentUser != null && currentUser.getUserType() != UserType.ANONIMUS) {
                    getView().showUser(currentUser);
                }
                currentUser = user;
                getView().showAnonymousUser(user);
            } else {
                // Every non-ANONIMUS profile ends up stored in currentUser and passed to showUser,
                // whether or not a profile was stored before.
                if(currentUser == null) {
                    currentUser = user;
                    getView().showUser(currentUser);
                } else {
                    currentUser = user;
                    if(currentUser.getUserType() == UserType.ANONIMUS) {
                        getView().showUser(currentUser);
                    } else {
                        getView().showUser(currentUser);
                    }
                }
            }
        }
    }

    /**
     * Shows progress while the counter loads and hides it on completion or error. The count
     * handler and the network-error handler have empty bodies, so neither makes a view call.
     */
    public class CounterObserver extends ObserverErrorHandler<Long> {
        @Override
        protected void onStart() {
            if(!isViewAttached()) return;

            //show progress dialog here
            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(Long count) {
            handleCount(count);
        }

        @Override
        public void onComplete() {
            if(!isViewAttached()) return;

            //hide progress dialog here
            getView().setProgressVisible(false);
        }

        @Override
        public void onError(Throwable e) {
            // The parent handling comes first and does not depend on the view; the progress reset
            // after it does.
            super.onError(e);

            if(!isViewAttached()) return;

            getView().setProgressVisible(false);
        }

        /**
         * This is the method which is used for handling data
         *
         * @param count contains counter
         */
        public void handleCount(Long count) {

        }

        /**
         * The empty body replaces the parent's network-error handling for this observer.
         */
        @Override
        public void handleNetworkError(RetrofitException error) {
        }
    }

}
