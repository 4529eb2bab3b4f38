/*
 * Screen where a user enters an email to request a password reset. A tap on confirm passes the
 * trimmed email to the presenter. The presenter calls back to show an empty or invalid email
 * error, or a success message. Dismissing the success dialog also closes the screen. Strings come
 * from translateResource rather than directly from resources.
 */
package com.taltaria.photoprinting.presentation.ui.forgot_password;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;

public class ForgotPasswordActivity extends BaseWindowActivity<ForgotPasswordPresenter> implements ForgotPasswordView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.text_view_header)
    AppCompatTextView mTvHeader;
    @BindView(R.id.text_view_email_title)
    AppCompatTextView mTvEmailTitle;
    @BindView(R.id.edit_text_email)
    ErrorEditText mEtEmail;
    @BindView(R.id.text_view_email_error)
    AppCompatTextView mTvEmailError;
    @BindView(R.id.button_confirm)
    AppCompatButton mBtnConfirm;

    public static Intent newIntent(BaseActivity context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    @Override
    protected void initViews() {
        // Dependency injection of the presenter and navigator happens in this hook through the
        // activity component.
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    private void setupViews() {
        setTitle(translateResource(R.string.lbl_forgot_password_title));
        mTvHeader.setText(translateResource(R.string.lbl_forgot_password_header));
        mTvEmailTitle.setText(translateResource(R.string.lbl_forgot_password_email_title));
        mBtnConfirm.setText(translateResource(R.string.lbl_forgot_password_confirm));
        // Links the error text view to the email field, so setError on the field can show its
        // message there.
        mEtEmail.setErrorContainer(mTvEmailError);
    }

    @Override
    public void showEmptyEmailError() {
        mEtEmail.setError(translateResource(R.string.lbl_forgot_password_email_empty));
    }

    @Override
    public void showInvalidEmailError() {
        mEtEmail.setError(translateResource(R.string.lbl_forgot_password_email_incorrect));
    }

    @OnClick(R.id.button_confirm)
    public void onClickConfirm() {
        // Trimming means input of only spaces reaches the presenter as an empty string and yields
        // the empty-email error.
        getPresenter().requestPasswordReset(mEtEmail.getText().toString().trim());
    }

    @Override
    public void showSuccessMessage() {
        showMessage(translateResource(R.string.lbl_forgot_pass_success_message),
            (dialog, which) -> dismissOnConfirmCancel(dialog, which));
    }

    /**
     * Used for the success dialog's button, so acknowledging the message also finishes the
     * activity.
     */
    private void dismissOnConfirmCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, which has already started finishing, so this overrides the exit
        // animation of that finish.
        overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }
}
