/*
 * Holds the loading, validation and saving logic for the user details screen and reports each
 * outcome through UserDetailsView. loadUserDetails runs one use case with LoadSubscriber, which
 * shows progress and hands the profile to the view. saveChanges validates all four fields, and
 * only when every check passes does it set them on the update use case and run it with
 * SaveSubscriber. The per-field validate methods back the checks made on focus loss, and the
 * on...Changed methods clear a field's error while it is being edited. Both subscriptions are
 * passed to addDisposable.
 */
package com.taltaria.photoprinting.presentation.ui.user_details;

import android.view.View;

import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.usecase.base.SingleErrorHandler;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;
import com.taltaria.photoprinting.domain.usecase.auth.SignUpFieldsRequest;
import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsPresenter extends BasePresenter<UserDetailsView> {

    private final CompletableRequest userDetailsUseCase;

    /**
     * saveChanges sets the four values on this use case right before each execute.
     */
    private final SignUpFieldsRequest updateUserUseCase;

    public UserDetailsPresenter(
            final CompletableRequest userDetailsUseCase,
            final SignUpFieldsRequest updateUserUseCase) {
        this.userDetailsUseCase = userDetailsUseCase;
        this.updateUserUseCase = updateUserUseCase;
    }

    public void loadUserDetails() {
        // The subscription returned by execute goes to addDisposable, so the base presenter keeps
        // track of it.
        addDisposable(userDetailsUseCase.execute(new LoadSubscriber()));
    }

    /**
     * Every callback checks isViewAttached first, because results can arrive after the view has
     * gone.
     */
    private class LoadSubscriber extends io.reactivex.observers.DisposableObserver<UserProfile> {

        public void showDetails(UserProfile userProfile) {
            if (!isViewAttached()) { return; }
            getView().setProgressVisible(false);
            getView().showUserDetails(userProfile);
        }

        @Override
        protected void onStart() {
            if (!isViewAttached()) { return; }
            getView().setProgressVisible(true);
        }

        @Override
        public void onNext(UserProfile userProfile) {
            showDetails(userProfile);
        }

        @Override
        public void onError(Throwable e) {
            if (!isViewAttached()) { return; }
            getView().setProgressVisible(false);
            // getLocalizedMessage can be null for exceptions created without a message.
            getView().showMessage(e.getLocalizedMessage());
        }

        @Override
        public void onComplete() {
            if (!isViewAttached()) { return; }
            getView().setProgressVisible(false);
        }
    }

    public void saveChanges(
            final String firstName,
            final View firstNameView,
            final String lastName,
            final View lastNameView,
            final String email,
            final View emailView,
            final String phone,
            final View phoneView) {
        // The views matter only for scrolling; whether the save runs depends on the strings alone.
        if (validateFields(firstName, firstNameView, lastName, lastNameView, email, emailView, phone, phoneView)) {
            updateUserUseCase.setFields(firstName, lastName, email, phone);
            addDisposable(updateUserUseCase.execute(new SaveSubscriber()));
        }
    }

    private boolean validateFields(
            final String firstName,
            final View firstNameView,
            final String lastName,
            final View lastNameView,
            final String email,
            final View emailView,
            final String phone,
            final View phoneView) {
        // Checks every field instead of stopping at the first failure, so all errors appear at
        // once. Empty and incorrect checks exclude each other, so each field adds at most one
        // entry, in field order. Example: valid names, an empty email and a bad phone give
        // errorViews [emailView, phoneView], the view scrolls to emailView, and the method returns
        // false.
        boolean success = true;
        List<View> errorViews = new ArrayList<>();
        if (ValidationUtils.isEmpty(firstName)) {
            getView().showFirstNameEmptyError();
            errorViews.add(firstNameView);
            success = false;
        }
        if (!ValidationUtils.isEmpty(firstName) && !ValidationUtils.isValidName(firstName)) {
            getView().showFirstNameIncorrectError();
            errorViews.add(firstNameView);
            success = false;
        }
        if (ValidationUtils.isEmpty(lastName)) {
            getView().showLastNameEmptyError();
            errorViews.add(lastNameView);
            success = false;
        }
        if (!ValidationUtils.isEmpty(lastName) && !ValidationUtils.isValidName(lastName)) {
            getView().showLastNameIncorrectError();
            errorViews.add(lastNameView);
            success = false;
        }
        if (ValidationUtils.isEmpty(email)) {
            getView().showEmailEmptyError();
            errorViews.add(emailView);
            success = false;
        }
        if (!ValidationUtils.isEmpty(email)) {
            if (!ValidationUtils.isValidEmail(email)) {
                getView().showEmailIncorrectError();
                errorViews.add(emailView);
                success = false;
            }
        }
        if (ValidationUtils.isEmpty(phone)) {
            getView().showPhoneEmptyError();
            errorViews.add(phoneView);
            success = false;
        }
        if (!ValidationUtils.isEmpty(phone)) {
            if (!ValidationUtils.isValidPhone(phone)) {
                getView().showPhoneIncorrectError();
                errorViews.add(phoneView);
                success = false;
            }
        }
        // Index 0 is the topmost failing field, because the checks run in form order.
        if (errorViews.size() > 0) {
            getView().scrollToFirstError(errorViews.get(0));
        }
        return success;
    }

    public void validateFirstName(final String firstName) {
        // The empty check comes first, so an empty name gets the empty message rather than the
        // incorrect one.
        if (ValidationUtils.isEmpty(firstName)) {
            getView().showFirstNameEmptyError();
        } else if (!ValidationUtils.isValidName(firstName)) {
            getView().showFirstNameIncorrectError();
        } else {
            getView().showFirstNameValid();
        }
    }

    public void onFirstNameChanged(final String firstName) {
        // The text is not used; any edit clears the field's error until the field is validated
        // again.
        getView().hideFirstNameError();
    }

    public void validateLastName(final String lastName) {
        if (ValidationUtils.isEmpty(lastName)){
            getView().showLastNameEmptyError();
        } else if (!ValidationUtils.isValidName(lastName)) {
            getView().showLastNameIncorrectError();
        } else {
            getView().showLastNameValid();
        }
    }

    public void onLastNameChanged(final String lastName) {
        getView().hideLastNameError();
    }

    public void validateEmail(final String email) {
        // Same order as the name checks: empty first, then the format check, and only a value that
        // passes both is shown as valid.
        if (ValidationUtils.isEmpty(email)) {
            getView().showEmailEmptyError();
        } else if (!ValidationUtils.isValidEmail(email)) {
            getView().showEmailIncorrectError();
        } else {
            getView().showEmailValid();
        }
    }

    public void onEmailChanged(final String email) {
        getView().hideEmailError();
    }

    public void validatePhone(final String phone) {
        // An empty phone gets the empty message; a non-empty one is then checked with
        // isValidPhone.
        if (ValidationUtils.isEmpty(phone)) {
            getView().showPhoneEmptyError();
        } else if(!ValidationUtils.isValidPhone(phone)) {
            getView().showPhoneIncorrectError();
        } else {
            getView().showPhoneValid();
        }
    }

    public void onPhoneChanged(final String phone) {
        getView().hidePhoneError();
    }

    /**
     * Handles the start, success and failure of the update. Progress is shown on start, then hidden
     * on success along with a confirmation message, or hidden on error.
     */
    private class SaveSubscriber extends SingleErrorHandler<UserProfile> {

        @Override
        protected void onStart() {
            // Progress shows only when a view is attached at subscription time.
            if (!isViewAttached()) { return; }
            getView().setProgressVisible(true);
        }

        @Override
        public void onSuccess(UserProfile userProfile) {
            if (!isViewAttached()) { return; }
            getView().setProgressVisible(false);
            getView().showUpdateSuccess();
        }

        @Override
        public void onError(Throwable e) {
            // Progress is hidden only if the view is still attached, but super.onError runs in
            // every case so SingleErrorHandler's shared handling still applies.
            if (isViewAttached()) {
                getView().setProgressVisible(false);
            }
            super.onError(e);
        }
    }

}
