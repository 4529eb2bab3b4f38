/*
 * Connects SignInFragment to its layout. The constructor looks up each required view by id,
 * assigns the fragment's fields and attaches listeners that call the fragment's annotated
 * handlers. Each edit text gets a focus listener and a TextWatcher whose onTextChanged calls that
 * field's reset handler and then the shared onFormChanged. The three clickable views get
 * debouncing click listeners. The views and watchers are kept so unbind can clear the fields and
 * detach every listener; after that, a second unbind throws.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in;

import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the binding as already released.
   */
  private SignInFragment target;

  /**
   * Kept only so unbind can remove the listeners attached to this view; the same applies to the
   * other view and watcher fields.
   */
  private View emailView;

  private TextWatcher emailTextWatcher;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private View registerView;

  private View signInView;

  private View forgotPasswordView;

  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and methods for that error message.
    view = Utils.findRequiredView(source, R.id.edit_text_email, "field 'mEtEmail', method 'onOnFormFocusChanges', method 'onTextChangedEmail', and method 'onFormChanged'");
    target.mEtEmail = Utils.castView(view, R.id.edit_text_email, "field 'mEtEmail'", ErrorEditText.class);
    emailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The view is cast to EditText to fit the handler's parameter. castParam names both
        // methods in its error if the cast fails.
        target.onOnFormFocusChanges(Utils.castParam(p0, "onFocusChange", 0, "onOnFormFocusChanges", 0, EditText.class), p1);
      }
    });
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // For each keystroke, the email field's own reset runs before the shared onFormChanged,
        // which then routes by focus.
        target.onTextChangedEmail(Utils.castParam(p0, "onTextChanged", 0, "onTextChangedEmail", 0, Editable.class));
        target.onFormChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.mTvEmailError = Utils.findRequiredViewAsType(source, R.id.text_view_email_error, "field 'mTvEmailError'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_password, "field 'mEtPassword', method 'onOnFormFocusChanges', method 'onTextChangedPassword', and method 'onFormChanged'");
    target.mEtPassword = Utils.castView(view, R.id.edit_text_password, "field 'mEtPassword'", ErrorEditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onOnFormFocusChanges(Utils.castParam(p0, "onFocusChange", 0, "onOnFormFocusChanges", 0, EditText.class), p1);
      }
    });
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedPassword(Utils.castParam(p0, "onTextChanged", 0, "onTextChangedPassword", 0, Editable.class));
        target.onFormChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    target.mTvPasswordError = Utils.findRequiredViewAsType(source, R.id.text_view_password_error, "field 'mTvPasswordError'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.button_register, "field 'mRegisterButton' and method 'onRegisterClicked'");
    target.mRegisterButton = Utils.castView(view, R.id.button_register, "field 'mRegisterButton'", TextView.class);
    registerView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before they reach
    // onRegisterClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sign_in, "field 'mSignInButton' and method 'onClickSignIn'");
    target.mSignInButton = Utils.castView(view, R.id.button_sign_in, "field 'mSignInButton'", Button.class);
    signInView = view;
    // Filtering rapid repeat taps here works alongside the fragment's isNavigating flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forgot_password, "field 'mForgotPasswordText' and method 'onForgotPasswordClicked'");
    target.mForgotPasswordText = Utils.castView(view, R.id.text_forgot_password, "field 'mForgotPasswordText'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    target.mPasswordLabel = Utils.findRequiredViewAsType(source, R.id.text_password_title, "field 'mPasswordLabel'", TextView.class);
    target.mEmailLabel = Utils.findRequiredViewAsType(source, R.id.text_view_email_title, "field 'mEmailLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // A second call throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before anything else is cleared, so a repeated call is
    // caught by the check above.
    this.target = null;

    target.mEtEmail = null;
    target.mTvEmailError = null;
    target.mEtPassword = null;
    target.mTvPasswordError = null;
    target.mRegisterButton = null;
    target.mSignInButton = null;
    target.mForgotPasswordText = null;
    target.mPasswordLabel = null;
    target.mEmailLabel = null;

    // Listeners are removed through the stored view references, because the fragment's fields were
    // already set to null above.
    emailView.setOnFocusChangeListener(null);
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    passwordView.setOnFocusChangeListener(null);
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
