/*
 * Wires the sign-up screen's views into a SignUpActivity and routes their events back to it, using
 * ButterKnife's Utils helpers. The constructor looks up each required view in the source hierarchy
 * by id and stores it in the activity's field. It also attaches focus, text, click and
 * checked-change listeners that call the activity's handler methods. Views that carry listeners
 * are also kept in this binding's own fields, with their TextWatchers, so unbind can later detach
 * exactly those listeners. unbind works once, after the constructor: it nulls the activity's view
 * fields and then removes each listener.
 */
package com.taltaria.photoprinting.presentation.ui.signup;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private SignUpActivity target;

  /**
   * Each view and watcher pair keeps the edit text and the TextWatcher added to it, because
   * removeTextChangedListener needs the same watcher instance that was added.
   */
  private View firstNameView;
  private TextWatcher firstNameWatcher;

  private View lastNameView;
  private TextWatcher lastNameWatcher;

  private View emailView;
  private TextWatcher emailWatcher;

  private View passwordView;
  private TextWatcher passwordWatcher;

  private View confirmPasswordView;
  private TextWatcher confirmPasswordWatcher;

  /**
   * Views with click or checked-change listeners are kept only so unbind can clear those
   * listeners; they need no watcher field because setting the listener to null replaces it.
   */
  private View termsOfUseView;

  private View privacyView;

  private View createButtonView;

  private View sendEmailsSwitch;

  private View acceptConditionsSwitch;

  /**
   * The target is captured by every listener created here. A missing id makes findRequiredView
   * throw, and a view of the wrong class makes castView throw, with the quoted field and method
   * names used in the error message.
   */
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    // Stored so unbind can reach the activity's fields after construction.
    this.target = target;

    // findRequiredViewAsType both finds and casts; it is used for the views that need no listener.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSvRootView = Utils.findRequiredViewAsType(source, R.id.scroll_view_root_view, "field 'mSvRootView'", ScrollView.class);
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.linear_layout_root_view, "field 'mLlRootView'", LinearLayout.class);
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTvHeader'", AppCompatTextView.class);
    target.mLlFirstNameContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_first_name_container, "field 'mLlFirstNameContainer'", LinearLayout.class);
    target.mTvFirstNameTitle = Utils.findRequiredViewAsType(source, R.id.text_view_first_name_title, "field 'mTvFirstNameTitle'", AppCompatTextView.class);
    // For views with listeners the lookup and the cast are split, because the untyped View is
    // needed for the cast field, for attaching listeners and for keeping the reference.
    View view = Utils.findRequiredView(source, R.id.edit_text_first_name, "field 'mEtFirstName', method 'onFocusChange', and method 'onTextChanged'");
    target.mEtFirstName = Utils.castView(view, R.id.edit_text_first_name, "field 'mEtFirstName'", ErrorEditText.class);
    // Kept so unbind can remove the focus listener and the watcher from this exact view.
    firstNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        // castParam checks that the view is an EditText before passing it on. All five edit texts
        // call this same activity method, with the view as first argument and the new focus state
        // p1 as second.
        target.onFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 0, EditText.class), p1);
      }
    });
    // Only onTextChanged forwards anything, and it passes just the text p0, without the start,
    // before and count values or the field it came from, so all five watchers reach the same
    // handler with only the text.
    firstNameWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      // Left empty because TextWatcher requires all three methods.
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(firstNameWatcher);
    // Error labels, titles and containers are bound to fields only and get no listeners.
    target.mTvFirstNameError = Utils.findRequiredViewAsType(source, R.id.text_view_first_name_error, "field 'mTvFirstNameError'", AppCompatTextView.class);
    target.mLlLastNameContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_last_name_container, "field 'mLlLastNameContainer'", LinearLayout.class);
    target.mTvLastNameTitle = Utils.findRequiredViewAsType(source, R.id.text_view_last_name_title, "field 'mTvLastNameTitle'", AppCompatTextView.class);
    // Same lookup, cast, focus listener and watcher steps as the first name field, with its own
    // watcher instance.
    view = Utils.findRequiredView(source, R.id.edit_text_last_name, "field 'mEtLastName', method 'onFocusChange', and method 'onTextChanged'");
    target.mEtLastName = Utils.castView(view, R.id.edit_text_last_name, "field 'mEtLastName'", ErrorEditText.class);
    lastNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 0, EditText.class), p1);
      }
    });
    lastNameWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(lastNameWatcher);
    target.mTvLastNameError = Utils.findRequiredViewAsType(source, R.id.text_view_last_name_error, "field 'mTvLastNameError'", AppCompatTextView.class);
    target.mLlEmailContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_email_container, "field 'mLlEmailContainer'", LinearLayout.class);
    target.mTvEmailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_email_title, "field 'mTvEmailTitle'", AppCompatTextView.class);
    // The email field is wired the same way and sends its focus and text events to the same two
    // activity methods as the name fields.
    view = Utils.findRequiredView(source, R.id.edit_text_email, "field 'mEtEmail', method 'onFocusChange', and method 'onTextChanged'");
    target.mEtEmail = Utils.castView(view, R.id.edit_text_email, "field 'mEtEmail'", ErrorEditText.class);
    emailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 0, EditText.class), p1);
      }
    });
    emailWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
    target.mTvEmailError = Utils.findRequiredViewAsType(source, R.id.text_view_email_error, "field 'mTvEmailError'", AppCompatTextView.class);
    target.mLlPasswordContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_password_container, "field 'mLlPasswordContainer'", LinearLayout.class);
    target.mTvPasswordTitle = Utils.findRequiredViewAsType(source, R.id.text_password_title, "field 'mTvPasswordTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_password, "field 'mEtPassword', method 'onFocusChange', and method 'onTextChanged'");
    target.mEtPassword = Utils.castView(view, R.id.edit_text_password, "field 'mEtPassword'", ErrorEditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 0, EditText.class), p1);
      }
    });
    passwordWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    target.mTvPasswordError = Utils.findRequiredViewAsType(source, R.id.text_view_password_error, "field 'mTvPasswordError'", AppCompatTextView.class);
    target.mLlConfirmPasswordContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_confirm_password_container, "field 'mLlConfirmPasswordContainer'", LinearLayout.class);
    target.mTvConfirmPasswordTitle = Utils.findRequiredViewAsType(source, R.id.text_confirm_password_title, "field 'mTvConfirmPasswordTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_confirm_password, "field 'mEtConfirmPassword', method 'onFocusChange', and method 'onTextChanged'");
    target.mEtConfirmPassword = Utils.castView(view, R.id.edit_text_confirm_password, "field 'mEtConfirmPassword'", ErrorEditText.class);
    confirmPasswordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 0, EditText.class), p1);
      }
    });
    confirmPasswordWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordWatcher);
    target.mTvConfirmPasswordError = Utils.findRequiredViewAsType(source, R.id.text_view_confirm_password_error, "field 'mTvConfirmPasswordError'", AppCompatTextView.class);
    target.mTvAcceptConditions = Utils.findRequiredViewAsType(source, R.id.text_view_accept_conditions, "field 'mTvAcceptConditions'", AppCompatTextView.class);
    // Of the four conditions text views, only the second and fourth get click listeners; this one
    // calls onTermsOfUseClicked.
    view = Utils.findRequiredView(source, R.id.text_view_accept_conditions2, "field 'mTvAcceptConditions2' and method 'onTermsOfUseClicked'");
    target.mTvAcceptConditions2 = Utils.castView(view, R.id.text_view_accept_conditions2, "field 'mTvAcceptConditions2'", AppCompatTextView.class);
    termsOfUseView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable, posted
    // on the view, has run, so a quick double tap reaches onTermsOfUseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTermsOfUseClicked();
      }
    });
    target.mTvAcceptConditions3 = Utils.findRequiredViewAsType(source, R.id.text_view_accept_conditions3, "field 'mTvAcceptConditions3'", AppCompatTextView.class);
    // The fourth conditions text view calls onPrivacyClicked through the same debounced click
    // path.
    view = Utils.findRequiredView(source, R.id.text_view_accept_conditions4, "field 'mTvAcceptConditions4' and method 'onPrivacyClicked'");
    target.mTvAcceptConditions4 = Utils.castView(view, R.id.text_view_accept_conditions4, "field 'mTvAcceptConditions4'", AppCompatTextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    target.mTvSendEmails = Utils.findRequiredViewAsType(source, R.id.text_view_send_emails, "field 'mTvSendEmails'", AppCompatTextView.class);
    // The create button's click goes to onClickCreate with the same debouncing, so rapid taps
    // invoke onClickCreate once.
    view = Utils.findRequiredView(source, R.id.button_create, "field 'mBtnCreate' and method 'onClickCreate'");
    target.mBtnCreate = Utils.castView(view, R.id.button_create, "field 'mBtnCreate'", AppCompatButton.class);
    createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCreate();
      }
    });
    // The switches use a checked-change listener, which reports each change of state, including
    // ones made by setChecked in code, and passes only the new state p1 to the activity.
    view = Utils.findRequiredView(source, R.id.switch_send_emails, "field 'mSwitchSendEmails' and method 'onSendEmailsChecked'");
    target.mSwitchSendEmails = Utils.castView(view, R.id.switch_send_emails, "field 'mSwitchSendEmails'", SwitchCompat.class);
    // Stored as a plain View; unbind casts it back to CompoundButton to clear its listener.
    sendEmailsSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSendEmailsChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_accept_conditions, "field 'mSwitchAcceptConditions' and method 'onAcceptConditionsChecked'");
    target.mSwitchAcceptConditions = Utils.castView(view, R.id.switch_accept_conditions, "field 'mSwitchAcceptConditions'", SwitchCompat.class);
    acceptConditionsSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAcceptConditionsChecked(p1);
      }
    });
  }

  /**
   * Releases the bindings; it must be called at most once, and afterwards this object holds no
   * views.
   */
  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of touching cleared fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so that the null check catches any later call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the hierarchy; the binding still
    // holds its own view references until the listener cleanup below.
    target.mToolbar = null;
    target.mSvRootView = null;
    target.mLlRootView = null;
    target.mTvHeader = null;
    target.mLlFirstNameContainer = null;
    target.mTvFirstNameTitle = null;
    target.mEtFirstName = null;
    target.mTvFirstNameError = null;
    target.mLlLastNameContainer = null;
    target.mTvLastNameTitle = null;
    target.mEtLastName = null;
    target.mTvLastNameError = null;
    target.mLlEmailContainer = null;
    target.mTvEmailTitle = null;
    target.mEtEmail = null;
    target.mTvEmailError = null;
    target.mLlPasswordContainer = null;
    target.mTvPasswordTitle = null;
    target.mEtPassword = null;
    target.mTvPasswordError = null;
    target.mLlConfirmPasswordContainer = null;
    target.mTvConfirmPasswordTitle = null;
    target.mEtConfirmPassword = null;
    target.mTvConfirmPasswordError = null;
    target.mTvAcceptConditions = null;
    target.mTvAcceptConditions2 = null;
    target.mTvAcceptConditions3 = null;
    target.mTvAcceptConditions4 = null;
    target.mTvSendEmails = null;
    target.mBtnCreate = null;
    target.mSwitchSendEmails = null;
    target.mSwitchAcceptConditions = null;

    // Listeners are detached through the binding's own view references, which is why those were
    // kept after the activity fields were cleared.
    firstNameView.setOnFocusChangeListener(null);
    ((TextView) firstNameView).removeTextChangedListener(firstNameWatcher);
    // The watcher is removed before its reference is dropped, since removeTextChangedListener
    // matches the instance that was added.
    firstNameWatcher = null;
    firstNameView = null;

    lastNameView.setOnFocusChangeListener(null);
    ((TextView) lastNameView).removeTextChangedListener(lastNameWatcher);
    lastNameWatcher = null;
    lastNameView = null;

    emailView.setOnFocusChangeListener(null);
    ((TextView) emailView).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    emailView = null;

    passwordView.setOnFocusChangeListener(null);
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;

    confirmPasswordView.setOnFocusChangeListener(null);
    ((TextView) confirmPasswordView).removeTextChangedListener(confirmPasswordWatcher);
    confirmPasswordWatcher = null;
    confirmPasswordView = null;

    // Setting the click listener to null replaces the debouncing listener, so later clicks no
    // longer reach the released activity.
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;

    privacyView.setOnClickListener(null);
    privacyView = null;

    createButtonView.setOnClickListener(null);
    createButtonView = null;

    ((CompoundButton) sendEmailsSwitch).setOnCheckedChangeListener(null);
    // Nulling the view after clearing its listener means the binding keeps no reference to it.
    sendEmailsSwitch = null;

    ((CompoundButton) acceptConditionsSwitch).setOnCheckedChangeListener(null);
    // After this last step every view and watcher field of the binding is null.
    acceptConditionsSwitch = null;
  }
}
