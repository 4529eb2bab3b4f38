/*
 * Connects ChangePasswordActivity's fields to views in the inflated layout. It attaches listeners
 * that send focus changes, text edits and button clicks to the activity's handler methods, and
 * unbind reverses all of this. The views and text watchers it registers are kept in fields, so
 * that unbind can remove exactly those listeners. One instance binds once and can be unbound once;
 * a second unbind throws.
 */
package com.taltaria.photoprinting.presentation.ui.change_password;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChangePasswordActivity activity;

  /**
   * Views that have listeners attached are kept so unbind can detach those listeners.
   */
  private View viewOldPassword;

  private View viewNewPassword;

  private View viewConfirmNewPassword;

  private View viewChangePassword;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity activity, View view) {
    this.activity = activity;

    // Reused for each view that needs a listener as well as a field assignment.
    View view2;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // description string names the field in that error message.
    activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mTvHeader = Utils.findRequiredViewAsType(view, R.id.text_view_header, "field 'mTvHeader'", AppCompatTextView.class);
    activity.mTvText = Utils.findRequiredViewAsType(view, R.id.text_view_text, "field 'mTvText'", AppCompatTextView.class);
    activity.mTvOldPasswordTitle = Utils.findRequiredViewAsType(view, R.id.text_view_old_password_title, "field 'mTvOldPasswordTitle'", AppCompatTextView.class);
    // The view is looked up and cast in two separate steps because the untyped view also receives
    // listeners. The description lists every member that depends on this view.
    view2 = Utils.findRequiredView(view, R.id.edit_text_old_password, "field 'mEtOldPassword', method 'onOnFormFocusChanges', and method 'onFormChanged'");
    activity.mEtOldPassword = Utils.castView(view2, R.id.edit_text_old_password, "field 'mEtOldPassword'", ErrorEditText.class);
    viewOldPassword = view2;
    // The focus listener casts the view argument to EditText before calling onOnFormFocusChanges,
    // which switches on that view's id.
    view2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        activity.onOnFormFocusChanges(Utils.castParam(p0, "onFocusChange", 0, "onOnFormFocusChanges", 0, EditText.class), p1);
      }
    });
    // Only onTextChanged forwards anything. The watcher is stored in a field so unbind can pass
    // the same instance to removeTextChangedListener.
    oldPasswordWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the text is forwarded, which is why the activity uses the current focus to tell
        // which field changed.
        activity.onFormChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view2).addTextChangedListener(oldPasswordWatcher);
    // An error TextView with no listeners, so it is assigned directly.
    activity.mTvOldPasswordError = Utils.findRequiredViewAsType(view, R.id.text_view_old_password_error, "field 'mTvOldPasswordError'", AppCompatTextView.class);
    activity.mTvNewPasswordTitle = Utils.findRequiredViewAsType(view, R.id.text_view_new_password_title, "field 'mTvNewPasswordTitle'", AppCompatTextView.class);
    view2 = Utils.findRequiredView(view, R.id.edit_text_new_password, "field 'mEtNewPassword', method 'onOnFormFocusChanges', and method 'onFormChanged'");
    activity.mEtNewPassword = Utils.castView(view2, R.id.edit_text_new_password, "field 'mEtNewPassword'", ErrorEditText.class);
    viewNewPassword = view2;
    view2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        activity.onOnFormFocusChanges(Utils.castParam(p0, "onFocusChange", 0, "onOnFormFocusChanges", 0, EditText.class), p1);
      }
    });
    newPasswordWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onFormChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view2).addTextChangedListener(newPasswordWatcher);
    activity.mTvNewPasswordError = Utils.findRequiredViewAsType(view, R.id.text_view_new_password_error, "field 'mTvNewPasswordError'", AppCompatTextView.class);
    activity.mTvConfirmNewPasswordTitle = Utils.findRequiredViewAsType(view, R.id.text_view_confirm_new_password_title, "field 'mTvConfirmNewPasswordTitle'", AppCompatTextView.class);
    view2 = Utils.findRequiredView(view, R.id.edit_text_confirm_new_password, "field 'mEtConfirmNewPassword', method 'onOnFormFocusChanges', and method 'onFormChanged'");
    activity.mEtConfirmNewPassword = Utils.castView(view2, R.id.edit_text_confirm_new_password, "field 'mEtConfirmNewPassword'", ErrorEditText.class);
    viewConfirmNewPassword = view2;
    view2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        activity.onOnFormFocusChanges(Utils.castParam(p0, "onFocusChange", 0, "onOnFormFocusChanges", 0, EditText.class), p1);
      }
    });
    confirmNewPasswordWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onFormChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view2).addTextChangedListener(confirmNewPasswordWatcher);
    activity.mTvConfirmNewPasswordError = Utils.findRequiredViewAsType(view, R.id.text_view_confirm_new_password_error, "field 'mTvConfirmNewPasswordError'", AppCompatTextView.class);
    view2 = Utils.findRequiredView(view, R.id.button_change_password, "field 'mBtnChangePassword' and method 'onClickChangePassword'");
    activity.mBtnChangePassword = Utils.castView(view2, R.id.button_change_password, "field 'mBtnChangePassword'", AppCompatButton.class);
    viewChangePassword = view2;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onClickChangePassword twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickChangePassword();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then set to null before the views are released; a second call finds
    // null and throws.
    ChangePasswordActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Setting the fields to null stops the activity from holding on to views after unbinding.
    activity.mToolbar = null;
    activity.mTvHeader = null;
    activity.mTvText = null;
    activity.mTvOldPasswordTitle = null;
    activity.mEtOldPassword = null;
    activity.mTvOldPasswordError = null;
    activity.mTvNewPasswordTitle = null;
    activity.mEtNewPassword = null;
    activity.mTvNewPasswordError = null;
    activity.mTvConfirmNewPasswordTitle = null;
    activity.mEtConfirmNewPassword = null;
    activity.mTvConfirmNewPasswordError = null;
    activity.mBtnChangePassword = null;

    // Each watcher is removed before its field is set to null; doing it the other way round would
    // pass null to removeTextChangedListener and leave the watcher attached.
    viewOldPassword.setOnFocusChangeListener(null);
    ((TextView) viewOldPassword).removeTextChangedListener(oldPasswordWatcher);
    oldPasswordWatcher = null;
    viewOldPassword = null;
    viewNewPassword.setOnFocusChangeListener(null);
    ((TextView) viewNewPassword).removeTextChangedListener(newPasswordWatcher);
    newPasswordWatcher = null;
    viewNewPassword = null;
    viewConfirmNewPassword.setOnFocusChangeListener(null);
    ((TextView) viewConfirmNewPassword).removeTextChangedListener(confirmNewPasswordWatcher);
    confirmNewPasswordWatcher = null;
    viewConfirmNewPassword = null;
    // The click listener is removed the same way, so the released button no longer calls into the
    // activity.
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
  }

  /**
   * Declared here but assigned in the constructor and released in unbind.
   */
  private TextWatcher oldPasswordWatcher;

  private TextWatcher newPasswordWatcher;

  private TextWatcher confirmNewPasswordWatcher;
}
