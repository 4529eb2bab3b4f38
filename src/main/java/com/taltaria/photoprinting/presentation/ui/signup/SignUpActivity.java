/*
 * Runs the account sign-up form. Field values go to the presenter, and the presenter's results
 * come back as error or success states on each field. Each field is checked when it loses focus.
 * While it is being typed in, the presenter is told it was edited. The Create button sends all
 * five trimmed values together with their containers, so the presenter can hand the first failing
 * container back to scrollToFirstError. The two switches are first set from the presenter's values
 * and then write every change back to it. When hideProgress is called it shows the success
 * message, and closing that message navigates onward.
 */
package com.taltaria.photoprinting.presentation.ui.signup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.enums.PageType;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.page.terms_privacy.TermsPrivacyActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

public class SignUpActivity extends BaseWindowActivity<SignUpPresenter> implements SignUpView {

    @BindView(R.id.edit_text_first_name)
    ErrorEditText mEtFirstName;

    @BindView(R.id.edit_text_last_name)
    ErrorEditText mEtLastName;

    @BindView(R.id.edit_text_email)
    ErrorEditText mEtEmail;

    @BindView(R.id.edit_text_password)
    ErrorEditText mEtPassword;

    @BindView(R.id.edit_text_confirm_password)
    ErrorEditText mEtConfirmPassword;

    @BindView(R.id.switch_send_emails)
    SwitchCompat mSwitchSendEmails;

    @BindView(R.id.text_view_send_email)
    AppCompatTextView mTvSendEmails;

    @BindView(R.id.switch_accept_conditions)
    SwitchCompat mSwitchAcceptConditions;

    @BindView(R.id.text_view_accept_conditions)
    AppCompatTextView mTvAcceptConditions;

    @BindView(R.id.text_view_accept_conditions_2)
    AppCompatTextView mTvAcceptConditions2;

    @BindView(R.id.text_view_accept_conditions_3)
    AppCompatTextView mTvAcceptConditions3;

    @BindView(R.id.text_view_accept_conditions_4)
    AppCompatTextView mTvAcceptConditions4;

    @BindView(R.id.button_create)
    AppCompatButton mBtnCreate;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.text_view_header)
    AppCompatTextView mTvHeader;

    @BindView(R.id.text_view_first_name_title)
    AppCompatTextView mTvFirstNameTitle;

    @BindView(R.id.text_view_last_name_title)
    AppCompatTextView mTvLastNameTitle;

    @BindView(R.id.text_view_email_title)
    AppCompatTextView mTvEmailTitle;

    @BindView(R.id.text_view_password_title)
    AppCompatTextView mTvPasswordTitle;

    @BindView(R.id.text_view_confirm_password_title)
    AppCompatTextView mTvConfirmPasswordTitle;

    /**
     * These labels hold the error text. setupViews attaches each one to its ErrorEditText, so
     * setError and reset on a field also update its label.
     */
    @BindView(R.id.text_view_first_name_error)
    AppCompatTextView mTvFirstNameError;

    @BindView(R.id.text_view_last_name_error)
    AppCompatTextView mTvLastNameError;

    @BindView(R.id.text_view_email_error)
    AppCompatTextView mTvEmailError;

    @BindView(R.id.text_view_password_error)
    AppCompatTextView mTvPasswordError;

    @BindView(R.id.text_view_confirm_password_error)
    AppCompatTextView mTvConfirmPasswordError;

    /**
     * The scroll view and its direct content layout are passed together to
     * ViewUtils.scrollChildIntoView, which brings a failing field into view.
     */
    @BindView(R.id.scroll_view_root)
    ScrollView mSvRootView;

    @BindView(R.id.linear_layout_root)
    LinearLayout mLlRootView;

    /**
     * Each container is passed next to its field's value in onClickCreate, so any of them can come
     * back as the view that scrollToFirstError receives.
     */
    @BindView(R.id.linear_layout_email_container)
    LinearLayout mLlEmailContainer;

    @BindView(R.id.linear_layout_first_name_container)
    LinearLayout mLlFirstNameContainer;

    @BindView(R.id.linear_layout_last_name_container)
    LinearLayout mLlLastNameContainer;

    @BindView(R.id.linear_layout_password_container)
    LinearLayout mLlPasswordContainer;

    @BindView(R.id.linear_layout_confirm_password_container)
    LinearLayout mLlConfirmPasswordContainer;

    // Firebase Analytics
    private FirebaseAnalytics analytics;

    /**
     * The intent carries no extras, so the form always opens empty apart from the switch values
     * that the presenter supplies.
     */
    public static Intent newIntent(BaseActivity activity) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        return intent;
    }

    @Override
    protected void initViews() {
        // Injects this activity's dependencies from the component returned by getComponent.
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setupViews uses the bound views and the presenter, so it must run after the base
        // onCreate has finished its own setup.
        super.onCreate(savedInstanceState);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        setupViews();
    }

    private void setupViews() {

        initTexts();
        // Error labels are attached before any validation callback can fire, so every later
        // setError or reset has a label to update.
        mEtFirstName.setErrorContainer(mTvFirstNameError);
        mEtLastName.setErrorContainer(mTvLastNameError);
        mEtEmail.setErrorContainer(mTvEmailError);
        mEtPassword.setErrorContainer(mTvPasswordError);
        mEtConfirmPassword.setErrorContainer(mTvConfirmPasswordError);
        // The switches show the presenter's stored values instead of the layout defaults, so the
        // presenter stays the single owner of both flags.
        mSwitchSendEmails.setChecked(getPresenter().getSendEmails());
        mSwitchAcceptConditions.setChecked(getPresenter().getAcceptConditions());
    }

    @OnCheckedChanged(R.id.switch_send_emails)
    protected void onSendEmailsChecked(boolean isChecked) {

        // Each toggle is written straight to the presenter, which keeps it in step with what the
        // switch shows at submit time.
        getPresenter().setSendEmails(isChecked);
    }

    @OnCheckedChanged(R.id.switch_accept_conditions)
    protected void onAcceptConditionsChecked(boolean isChecked) {

        getPresenter().setAcceptConditions(isChecked);
    }

    @Override
    public void showFirstNameEmptyError() {
        // Messages come from translateResource rather than plain getString, so they follow the
        // app's translation lookup.
        mEtFirstName.setError(translateResource(R.string.lbl_create_acc_first_name_empty));
    }

    @Override
    public void showFirstNameIncorrectError() {
        mEtFirstName.setError(translateResource(R.string.lbl_create_acc_first_name_incorrect));
    }

    @Override
    public void showLastNameEmptyError() {
        mEtLastName.setError(translateResource(R.string.lbl_create_acc_last_name_empty));
    }

    @Override
    public void showLastNameIncorrectError() {
        mEtLastName.setError(translateResource(R.string.lbl_create_acc_last_name_incorrect));
    }

    @Override
    public void showEmailEmptyError() {
        mEtEmail.setError(translateResource(R.string.lbl_create_acc_email_empty));
    }

    @Override
    public void showEmailIncorrectError() {
        mEtEmail.setError(translateResource(R.string.lbl_create_acc_email_incorrect));
    }

    @Override
    public void showPasswordEmptyError() {
        mEtPassword.setError(translateResource(R.string.lbl_create_acc_password_empty));
    }

    @Override
    public void showPasswordIncorrectError() {
        mEtPassword.setError(translateResource(R.string.lbl_create_acc_password_incorrect));
    }

    @Override
    public void showConfirmPasswordEmptyError() {
        mEtConfirmPassword.setError(translateResource(R.string.lbl_create_acc_confirm_password_empty));
    }

    @Override
    public void showConfirmPasswordIncorrectError() {
        mEtConfirmPassword.setError(translateResource(R.string.lbl_create_acc_confirm_password_incorrect));
    }

    @Override
    public void hideFirstNameError() {
        // reset clears the field's error state and its attached label without marking the field
        // valid.
        mEtFirstName.reset();
    }

    @Override
    public void showFirstNameValid() {
        // The error is cleared before showSuccess, so a field that changes from invalid to valid
        // ends up showing only the success state.
        hideFirstNameError();
        mEtFirstName.showSuccess();
    }

    @Override
    public void hideLastNameError() {
        mEtLastName.reset();
    }

    @Override
    public void showLastNameValid() {
        hideLastNameError();
        mEtLastName.showSuccess();
    }

    @Override
    public void hideEmailError() {
        mEtEmail.reset();
    }

    @Override
    public void showEmailValid() {
        hideEmailError();
        mEtEmail.showSuccess();
    }

    @Override
    public void hidePasswordError() {
        mEtPassword.reset();
    }

    @Override
    public void showPasswordValid() {
        hidePasswordError();
        mEtPassword.showSuccess();
    }

    @Override
    public void hideConfirmPasswordError() {
        mEtConfirmPassword.reset();
    }

    @Override
    public void showConfirmPasswordValid() {
        hideConfirmPasswordError();
        mEtConfirmPassword.showSuccess();
    }

    @Override
    public void showAcceptConditionsError() {
        // The conditions switch has no error label of its own, so the error is shown only by
        // turning its sentence red. hideAcceptConditionsError restores dark grey.
        mTvAcceptConditions.setTextColor(ContextCompat.getColor(this, R.color.red_text));
    }

    @Override
    public void hideAcceptConditionsError() {
        mTvAcceptConditions.setTextColor(ContextCompat.getColor(this, R.color.dark_grey_text));
    }

    @OnClick(R.id.button_create)
    public void onClickCreate() {

        // Values are trimmed before submission, so text made only of spaces reaches the presenter
        // as an empty string. The same trimming is used on focus loss, so both paths validate the
        // same input.
        getPresenter().submitSignUp(
                mEtFirstName.getText().toString().trim(), mLlFirstNameContainer,
                mEtLastName.getText().toString().trim(), mLlLastNameContainer,
                mEtEmail.getText().toString().trim(), mLlEmailContainer,
                mEtPassword.getText().toString().trim(), mLlPasswordContainer,
                mEtConfirmPassword.getText().toString().trim(), mLlConfirmPasswordContainer
        );
    }

    @Override
    public void hideProgress() {
        // Reaching this point shows the account-created message. The listener is the only path
        // onward from the form after a successful submit.
        showMessage(translateResource(R.string.lbl_create_acc_success_message), (dialog, which) -> dismissOnConfirmCancel(dialog, which));
    }

    private void dismissOnConfirmCancel(DialogInterface dialog, int which) {
        // The dialog and button index are ignored. Any button that triggers this listener leads to
        // the same showAddress navigation built from SideMenuActivity.showAddress(this).
        getNavigator().showAddress(SideMenuActivity.showAddress(this), true);
    }

    private void initTexts() {

        setTitle(translateResource(R.string.lbl_create_acc_title));
        mTvHeader.setText(translateResource(R.string.lbl_create_acc_header));
        mTvFirstNameTitle.setText(translateResource(R.string.lbl_create_acc_first_name_title));
        mTvLastNameTitle.setText(translateResource(R.string.lbl_create_acc_last_name_title));
        mTvEmailTitle.setText(translateResource(R.string.lbl_create_acc_email_title));
        mTvPasswordTitle.setText(translateResource(R.string.lbl_create_acc_password_title));
        mTvConfirmPasswordTitle.setText(translateResource(R.string.lbl_create_acc_confirm_password_title));
        mTvSendEmails.setText(translateResource(R.string.lbl_create_acc_send_emails));
        mBtnCreate.setText(translateResource(R.string.lbl_create_acc_create));

        // The consent sentence is split across four text views: lead-in, terms, joining text and
        // privacy. Each part is translated and set on its own view.
        String acceptConditions = translateResource(R.string.lbl_create_acc_accept_conditions);
        String tc = translateResource(R.string.lbl_create_acc_lbl_tc);
        String useText = translateResource(R.string.lbl_create_acc_lbl_of_use_and);
        String privacy = translateResource(R.string.lbl_create_acc_lbl_privacy_policy);

        mTvAcceptConditions.setText(acceptConditions);
        mTvAcceptConditions2.setText(tc);
        mTvAcceptConditions3.setText(useText);
        mTvAcceptConditions4.setText(privacy);
    }

    @Override
    public void scrollToFirstError(View firstError) {
        // firstError is expected to be a descendant of mLlRootView, because the helper is given
        // both the scroll view and that layout.
        ViewUtils.scrollChildIntoView(mSvRootView, mLlRootView, firstError);
    }

    @Override
    public void logSignUpEvent() {

        // The event is logged with an empty bundle, so SIGN_UP is recorded without extra
        // parameters.
        Bundle bundle = new Bundle();

        analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    @OnFocusChange({R.id.edit_text_first_name, R.id.edit_text_last_name, R.id.edit_text_email,
            R.id.edit_text_password, R.id.edit_text_confirm_password})
    public void onFocusChange(EditText editText, boolean hasFocus) {

        // Full validation runs only when a field loses focus. Gaining focus does nothing, so a
        // half-typed value is not flagged while the user is still typing in it.
        if (!hasFocus) {

            switch (editText.getId()) {
                case R.id.edit_text_first_name:
                    getPresenter().onFirstNameChanged(editText.getText().toString().trim());
                    break;
                case R.id.edit_text_last_name:
                    getPresenter().onLastNameChanged(editText.getText().toString().trim());
                    break;
                case R.id.edit_text_email:
                    getPresenter().onEmailChanged(editText.getText().toString().trim());
                    break;
                case R.id.edit_text_password:
                    getPresenter().onPasswordChanged(editText.getText().toString().trim());
                    break;
                case R.id.edit_text_confirm_password:
                    // The confirmation check needs both passwords, so it reads the current
                    // password field as well as the confirmation field that lost focus. For
                    // example, "abc" against "abd" reaches the presenter as two separate values.
                    getPresenter().onConfirmPasswordChanged(
                            mEtPassword.getText().toString().trim(), mEtConfirmPassword.getText().toString().trim()
                    );
                    break;
            }
        }
    }

    @OnTextChanged({R.id.edit_text_first_name, R.id.edit_text_last_name, R.id.edit_text_email,
            R.id.edit_text_password, R.id.edit_text_confirm_password})
    public void onTextChanged(CharSequence s) {

        // The binding passes only the new text, not which field changed, so the focused view
        // decides which field the edit belongs to. For example, typing in the email field calls
        // onEmailEdited.
        View view = getCurrentFocus();

        // With no focused view there is no way to tell which field changed, so the edit is
        // ignored.
        if (view == null)
            return;

        // A focused view that is not one of the five fields matches no case, and nothing is
        // reported.
        switch (view.getId()) {

            case R.id.edit_text_first_name:
                getPresenter().onFirstNameEdited();
                break;
            case R.id.edit_text_last_name:
                getPresenter().onLastNameEdited();
                break;
            case R.id.edit_text_email:
                getPresenter().onEmailEdited();
                break;
            case R.id.edit_text_password:
                getPresenter().onPasswordEdited();
                break;
            case R.id.edit_text_confirm_password:
                getPresenter().onConfirmPasswordEdited();
                break;
        }
    }

    @OnClick(R.id.tv_terms_of_use)
    public void onTermsOfUseClicked() {

        // The transition override comes right after startActivity so it applies to this launch.
        // The terms page slides in from the right.
        startActivity(TermsPrivacyActivity.newIntent(this, PageType.TERMS_CONDITIONS));
        overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
    }

    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {

        // This uses the same launch and animation as the terms link, but opens the privacy policy
        // page type.
        startActivity(TermsPrivacyActivity.newIntent(this, PageType.PRIVACY_POLICY));
        overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
    }

    @Override
    public void onBackPressed() {
        // The back animation is the reverse of the forward one used for the terms and privacy
        // pages, so the previous screen slides back in from the left.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
    }

    @Override
    public int getLayoutId() {
        // The base activity uses this layout id to create the screen that all the bound fields
        // above come from.
        return R.layout.activity_signup;
    }

    @Override
    protected int getBackgroundResId() {
        // Supplies the gradient resource that the base window activity uses as this screen's
        // background.
        return R.drawable.bg_blue_toolbar_gradient;
    }
}
