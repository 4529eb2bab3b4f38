/*
 * Shows the change-password form and passes each user action on it to ChangePasswordPresenter:
 * losing focus on a field, editing a field, and pressing the change button. It also implements the
 * ChangePasswordView callbacks that the presenter uses to show, clear or confirm the state of each
 * field. Field values are trimmed before the presenter sees them. Each input writes its errors
 * into the TextView that initTexts links to it. When the presenter reports success, a dialog is
 * shown, and its button listener closes the screen.
 */
package com.taltaria.photoprinting.presentation.ui.change_password;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;

public class ChangePasswordActivity extends BaseWindowActivity<ChangePasswordPresenter> implements ChangePasswordView {

    /**
     * Builds an explicit intent for this screen; the caller is responsible for starting it.
     */
    public static Intent createIntent(final BaseActivity baseActivity) {
        return new Intent(baseActivity, ChangePasswordActivity.class);
    }

    /**
     * The bound view fields are assigned by ChangePasswordActivity_ViewBinding and set back to
     * null when it unbinds, so they are only usable between those two points.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.text_view_header)
    AppCompatTextView mTvHeader;

    @BindView(R.id.text_view_text)
    AppCompatTextView mTvText;

    @BindView(R.id.text_view_old_password_title)
    AppCompatTextView mTvOldPasswordTitle;

    /**
     * Each ErrorEditText is paired with the error TextView declared just after it; the pairing is
     * made in initTexts.
     */
    @BindView(R.id.edit_text_old_password)
    ErrorEditText mEtOldPassword;

    @BindView(R.id.text_view_old_password_error)
    AppCompatTextView mTvOldPasswordError;

    @BindView(R.id.text_view_new_password_title)
    AppCompatTextView mTvNewPasswordTitle;

    @BindView(R.id.edit_text_new_password)
    ErrorEditText mEtNewPassword;

    @BindView(R.id.text_view_new_password_error)
    AppCompatTextView mTvNewPasswordError;

    @BindView(R.id.text_view_confirm_new_password_title)
    AppCompatTextView mTvConfirmNewPasswordTitle;

    @BindView(R.id.edit_text_confirm_new_password)
    ErrorEditText mEtConfirmNewPassword;

    @BindView(R.id.text_view_confirm_new_password_error)
    AppCompatTextView mTvConfirmNewPasswordError;

    @BindView(R.id.button_change_password)
    AppCompatButton mBtnChangePassword;

    @Override
    protected void initViews() {
        // Handlers below reach the presenter through getPresenter(), so they depend on this
        // injection having run.
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected int getBackgroundResId() {
        /* Use this when class extends BaseWindowActivity */
        return R.drawable.bg_blue_toolbar_gradient;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // initTexts uses every bound view field, so it has to run after super.onCreate and cannot
        // be moved before it.
        super.onCreate(savedInstanceState);
        initTexts();
    }

    /**
     * Every visible label goes through translateResource rather than being read straight from
     * string resources.
     */
    private void initTexts() {
        setTitle(translateResource(R.string.lbl_change_password_title));

        mTvHeader.setText(translateResource(R.string.lbl_change_password_header));
        mTvText.setText(translateResource(R.string.lbl_change_password_text));

        mTvOldPasswordTitle.setText(translateResource(R.string.lbl_change_password_old_password));
        mTvNewPasswordTitle.setText(translateResource(R.string.lbl_change_password_new_password));
        mTvConfirmNewPasswordTitle.setText(translateResource(R.string.lbl_change_password_confirm_new_password));

        mBtnChangePassword.setText(translateResource(R.string.lbl_change_password_change_password));

        // Without this link, setError, reset and showSuccess on an input would have no error view
        // to write to. It must be in place before the presenter calls any of the show or reset
        // methods.
        mEtOldPassword.setErrorContainer(mTvOldPasswordError);
        mEtNewPassword.setErrorContainer(mTvNewPasswordError);
        mEtConfirmNewPassword.setErrorContainer(mTvConfirmNewPasswordError);
    }

    /**
     * Each show...Error method is called by the presenter. It translates one message and places it
     * on the matching input.
     */
    @Override
    public void showOldPasswordEmptyError() {
        mEtOldPassword.setError(translateResource(R.string.lbl_change_password_old_password_empty));
    }

    @Override
    public void showNewPasswordEmptyError() {
        mEtNewPassword.setError(translateResource(R.string.lbl_change_password_new_password_empty));
    }

    @Override
    public void showNewPasswordIncorrectError() {
        mEtNewPassword.setError(translateResource(R.string.lbl_change_password_new_password_incorrect));
    }

    @Override
    public void showConfirmNewPasswordEmptyError() {
        mEtConfirmNewPassword.setError(translateResource(R.string.lbl_change_password_confirm_new_password_empty));
    }

    @Override
    public void showConfirmNewPasswordIncorrectError() {
        mEtConfirmNewPassword.setError(translateResource(R.string.lbl_change_password_confirm_new_password_incorrect));
    }

    @OnClick(R.id.button_change_password)
    public void onClickChangePassword() {
        // Trimming means " abc " is sent as "abc", and a field holding only spaces reaches the
        // presenter as empty, so it gets the empty-field error.
        getPresenter().changePassword(mEtOldPassword.getText().toString().trim(), mEtNewPassword.getText().toString().trim(), mEtConfirmNewPassword.getText().toString().trim());
    }

    @Override
    public void showPasswordChangedDialog() {
        // dismissOnConfirmCancel is passed as the dialog's button listener, so pressing that
        // button closes this screen.
        showMessage(translateResource(R.string.lbl_change_password_password_changed), this::dismissOnConfirmCancel);
    }

    /**
     * Matches the DialogInterface.OnClickListener signature; both arguments are ignored.
     */
    private void dismissOnConfirmCancel(final DialogInterface dialogInterface, final int i) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The screen finishes directly, and the custom exit
        // animation is set right after finish.
        finish();
        overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
    }

    /**
     * The reset... methods clear the error and then mark the field as successful; the presenter
     * calls them after a value passes validation. The clear... methods only remove the error; the
     * presenter calls them while the user types.
     */
    @Override
    public void resetOldPasswordError() {
        clearOldPasswordError();
        mEtOldPassword.showSuccess();
    }

    @Override
    public void clearOldPasswordError() {
        mEtOldPassword.reset();
    }

    @Override
    public void resetNewPasswordError() {
        clearNewPasswordError();
        mEtNewPassword.showSuccess();
    }

    @Override
    public void clearNewPasswordError() {
        mEtNewPassword.reset();
    }

    @Override
    public void resetConfirmNewPasswordError() {
        clearConfirmNewPasswordError();
        mEtConfirmNewPassword.showSuccess();
    }

    @Override
    public void clearConfirmNewPasswordError() {
        mEtConfirmNewPassword.reset();
    }

    /**
     * Validation runs only when a field loses focus; gaining focus is ignored.
     */
    @OnFocusChange({
            R.id.edit_text_old_password,
            R.id.edit_text_new_password,
            R.id.edit_text_confirm_new_password
    })
    public void onOnFormFocusChanges(final EditText editText, boolean hasFocus) {
        if (!hasFocus) {
            switch (editText.getId()) {
                case R.id.edit_text_old_password:
                    getPresenter().validateOldPassword(editText.getText().toString().trim());
                    break;
                case R.id.edit_text_new_password:
                    getPresenter().validateNewPassword(editText.getText().toString().trim());
                    break;
                case R.id.edit_text_confirm_new_password:
                    // The confirm check also reads the current new-password text, trimmed in the
                    // same way, so that both values are compared in the same form.
                    getPresenter().validateConfirmPassword(editText.getText().toString().trim(), mEtNewPassword.getText().toString().trim());
                    break;
            }
        }
    }

    @OnTextChanged({
            R.id.edit_text_old_password,
            R.id.edit_text_new_password,
            R.id.edit_text_confirm_new_password
    })
    public void onFormChanged(final CharSequence s) {
        // The watcher passes only the text, not the view that changed, so the focused view decides
        // which field was edited. Example: typing in the new-password field while it has focus
        // calls onNewPasswordChanged, which clears that field's error. If no view has focus, the
        // change is ignored.
        final View focusedView = getCurrentFocus();
        if (focusedView == null) {
            return;
        }
        switch (focusedView.getId()) {
            case R.id.edit_text_old_password:
                getPresenter().onOldPasswordChanged(s.toString().trim());
                break;
            case R.id.edit_text_new_password:
                getPresenter().onNewPasswordChanged(s.toString().trim());
                break;
            case R.id.edit_text_confirm_new_password:
                getPresenter().onConfirmPasswordChanged(s.toString().trim());
                break;
        }
    }

    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }
}
