/*
 * Validates sign-up form input and submits it through a SignUpRequestTask, pushing each outcome to
 * a SignUpView. The view calls the on...Changed and on...Edited methods as the user types or
 * leaves a field, and the two setters as the switches flip; the flags they store are read again at
 * submission. submitSignUp runs validateFields and, only if it passes, hands the details to the
 * use case and executes it with a SignUpSubscriber. That subscriber shows progress, reports the
 * result and shows server error messages.
 */
package com.taltaria.photoprinting.presentation.ui.signup;

import android.view.View;

import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.data.network.config.ResponseError;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.domain.usecase.auth.SignUpRequestTask;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SignUpPresenter extends BasePresenter<SignUpView> {
  /**
   * Both flags start false, so submission fails validation until setAcceptConditions(true) has
   * been called; sendEmails has no effect on validation.
   */
  private boolean sendEmails = false;
  private boolean acceptConditions = false;

  private SignUpRequestTask signUpUseCase;

  public SignUpPresenter(SignUpRequestTask signUpUseCase){
    this.signUpUseCase = signUpUseCase;
  }

  public void setSendEmails(boolean isChecked) {
    sendEmails = isChecked;
  }

  public boolean getSendEmails() {
    return sendEmails;
  }

  public void setAcceptConditions(boolean isChecked) {
    acceptConditions = isChecked;
    // Unchecking shows the error at once, before any submit, and checking clears it.
    if (!acceptConditions) {
      getView().showAcceptConditionsError();
    } else {
      getView().hideAcceptConditionsError();
    }
  }

  public boolean getAcceptConditions() {
    return acceptConditions;
  }

  public void submitSignUp(String firstName, View firstNameView,
                           String lastName, View lastNameView,
                           String email, View emailView,
                           String password, View passwordView,
                           String confirmPassword, View confirmPasswordView) {
    // The flags are read only after validation succeeds, so the values sent are the ones the
    // switches set most recently.
    if (validateFields(firstName, firstNameView,
            lastName, lastNameView,
            email, emailView,
            password, passwordView,
            confirmPassword, confirmPasswordView)) {
      signUpUseCase.setDetails(firstName, lastName, email, password, acceptConditions, sendEmails);
      // The returned disposable is handed to the base presenter's addDisposable.
      addDisposable(signUpUseCase.execute(new SignUpSubscriber()));
    }
  }

  /**
   * Runs every check instead of stopping at the first failure, so all field errors appear
   * together; result becomes false on any failure.
   */
  private boolean validateFields(String firstName, View firstNameView,
                                 String lastName, View lastNameView,
                                 String email, View emailView,
                                 String password, View passwordView,
                                 String confirmPassword, View confirmPasswordView) {
    boolean result = true;
    // Views are added in form order, so the first entry is the highest failing field; for example
    // an empty last name and an invalid password give [lastNameView, passwordView], and the screen
    // scrolls to the last name.
    List<View> errorViewsList = new ArrayList<>();
    if (ValidationUtils.isEmpty(firstName)) {
      getView().showFirstNameEmptyError();
      errorViewsList.add(firstNameView);
      result = false;
    } else if (!ValidationUtils.isValidName(firstName)) {
      getView().showFirstNameIncorrectError();
      errorViewsList.add(firstNameView);
      result = false;
    }
    if (ValidationUtils.isEmpty(lastName)) {
      getView().showLastNameEmptyError();
      errorViewsList.add(lastNameView);
      result = false;
    } else if (!ValidationUtils.isValidName(lastName)) {
      getView().showLastNameIncorrectError();
      errorViewsList.add(lastNameView);
      result = false;
    }
    if (ValidationUtils.isEmpty(email)) {
      getView().showEmailEmptyError();
      errorViewsList.add(emailView);
      result = false;
    } else if (!ValidationUtils.isValidEmail(email)) {
      getView().showEmailIncorrectError();
      errorViewsList.add(emailView);
      result = false;
    }
    if (ValidationUtils.isEmpty(password)) {
      getView().showPasswordEmptyError();
      errorViewsList.add(passwordView);
      result = false;
    } else if (!ValidationUtils.isValidPassword(password)) {
      getView().showPasswordIncorrectError();
      errorViewsList.add(passwordView);
      result = false;
    }
    if (ValidationUtils.isEmpty(confirmPassword)) {
      getView().showConfirmPasswordEmptyError();
      errorViewsList.add(confirmPasswordView);
      result = false;
    } else if(!ValidationUtils.isEmpty(password) && !ValidationUtils.isEmpty(confirmPassword) && !password.equals(confirmPassword)) {
      getView().showConfirmPasswordIncorrectError();
      errorViewsList.add(confirmPasswordView);
      result = false;
    }
    // Unaccepted conditions fail validation but add no view, so on their own they show the error
    // without scrolling.
    if (!acceptConditions) {
      getView().showAcceptConditionsError();
      result = false;
    }

    if (errorViewsList.size() > 0) {
      getView().scrollToFirstError(errorViewsList.get(0));
    }
    return result;
  }

  /**
   * The Changed methods show the empty, invalid or valid state for one field, using the same
   * checks as validateFields; the Edited methods only hide that field's error.
   */
  public void onFirstNameChanged(String currentName) {
    if (ValidationUtils.isEmpty(currentName)) {
      getView().showFirstNameEmptyError();
    } else if (!ValidationUtils.isValidName(currentName)){
      getView().showFirstNameIncorrectError();
    } else {
      getView().showFirstNameValid();
    }
  }

  public void onFirstNameEdited() {
    getView().hideFirstNameError();
  }

  public void onLastNameChanged(String currentName) {
    if (ValidationUtils.isEmpty(currentName)) {
      getView().showLastNameEmptyError();
    } else if (!ValidationUtils.isValidName(currentName)){
      getView().showLastNameIncorrectError();
    } else {
      getView().showLastNameValid();
    }
  }

  public void onLastNameEdited() {
    getView().hideLastNameError();
  }

  public void onEmailChanged(String currentEmail) {
    if (ValidationUtils.isEmpty(currentEmail)){
      getView().showEmailEmptyError();
    } else if (!ValidationUtils.isValidEmail(currentEmail)) {
      getView().showEmailIncorrectError();
    } else {
      getView().showEmailValid();
    }
  }

  public void onEmailEdited() {
    getView().hideEmailError();
  }

  public void onPasswordChanged(String currentPassword) {
    if (ValidationUtils.isEmpty(currentPassword)) {
      getView().showPasswordEmptyError();
    } else if (!ValidationUtils.isValidPassword(currentPassword)) {
      getView().showPasswordIncorrectError();
    } else {
      getView().showPasswordValid();
    }
  }

  public void onPasswordEdited() {
    getView().hidePasswordError();
  }

  /**
   * Compares against the main password passed in by the caller rather than stored state; an empty
   * confirmation shows the empty error whatever the main password holds.
   */
  public void onConfirmPasswordChanged(String mainPassword, String currentPassword) {
    if (ValidationUtils.isEmpty(currentPassword)) {
      getView().showConfirmPasswordEmptyError();
    } else if (!mainPassword.equals(currentPassword)) {
      getView().showConfirmPasswordIncorrectError();
    } else {
      getView().showConfirmPasswordValid();
    }
  }

  public void onConfirmPasswordEdited() {
    getView().hideConfirmPasswordError();
  }

  /**
   * Callbacks may arrive after the view detaches, so each UI step first checks isViewAttached.
   */
  private class SignUpSubscriber extends ObserverErrorHandler<Boolean> {

    @Override
    protected void onStart() {
      if (!isViewAttached()) return;
      getView().setProgressVisible(true);
    }

    @Override
    public void onNext(Boolean result) {
      handleSignUpResult(result);
    }

    @Override
    public void onError(Throwable t) {
      // The base handler runs first, before the progress indicator is hidden.
      super.onError(t);
      if (!isViewAttached()) return;
      getView().setProgressVisible(false);
    }

    /**
     * Left empty; the outcome is handled in onNext.
     */
    @Override
    public void onComplete() {
    }

    public void handleSignUpResult(boolean result) {
      if (!isViewAttached()) {
        return;
      }
      getView().setProgressVisible(false);
      // A true result logs the sign-up event through the view; a false result is shown as the
      // generic "Unknown Error" message.
      if (result) {
        getView().logSignUpEvent();
        getView().hideProgress();
      } else {
        getView().showMessage("Unknown Error");
      }
    }

    /**
     * Shows the message carried by the ResponseError.
     */
    @Override
    public void handleUnprocessableEntity(ResponseError error) {
      if (!isViewAttached()) return;
      getView().showMessage(error.getErrorMessage());
    }

    @Override
    public void handleServerError(RetrofitException error) {
      if (!isViewAttached()) return;
      getView().showMessage(error.getMessage());
    }
  }
}
