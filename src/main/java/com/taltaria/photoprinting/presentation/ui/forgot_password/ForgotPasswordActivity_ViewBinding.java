/*
 * Binds the forgot-password activity's six view fields from its layout and wires the confirm
 * button to onClickConfirm. unbind reverses both steps and may be called only once.
 */
package com.taltaria.photoprinting.presentation.ui.forgot_password;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept separately from the target's field so unbind can still remove the click listener after
   * the target's fields are nulled.
   */
  private View confirmButtonView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTvHeader'", AppCompatTextView.class);
    target.mTvEmailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_email_title, "field 'mTvEmailTitle'", AppCompatTextView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'mEtEmail'", ErrorEditText.class);
    target.mTvEmailError = Utils.findRequiredViewAsType(source, R.id.text_view_email_error, "field 'mTvEmailError'", AppCompatTextView.class);
    // One lookup serves both the field and the click handler, and the cast checks the type
    // separately, so errors name the right role.
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'mBtnConfirm' and method 'onClickConfirm'");
    target.mBtnConfirm = Utils.castView(view, R.id.button_confirm, "field 'mBtnConfirm'", AppCompatButton.class);
    confirmButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on the same frame, so a
    // double tap sends one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvHeader = null;
    target.mTvEmailTitle = null;
    target.mEtEmail = null;
    target.mTvEmailError = null;
    target.mBtnConfirm = null;

    // Removing the listener stops the view from calling back into an activity whose fields have
    // been cleared.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
