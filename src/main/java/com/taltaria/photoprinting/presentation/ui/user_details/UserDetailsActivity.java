/*
 * Shows an editable form for first name, last name, email and phone, and passes each user action
 * on it to UserDetailsPresenter, which answers through the UserDetailsView methods implemented
 * here. On creation it sets translated labels, links each ErrorEditText to its error text view,
 * then asks the presenter to load the profile, which comes back through showUserDetails. When a
 * field loses focus its trimmed text is validated, and typing in the focused field clears that
 * field's error. The save button sends all four trimmed values, each with its container layout, so
 * the presenter can validate them and scroll to the first one that fails.
 */
package com.taltaria.photoprinting.presentation.ui.user_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

/**
 * Binding the base class to UserDetailsPresenter lets getPresenter() reach the presenter's load,
 * validate and save methods directly.
 */
public class UserDetailsActivity extends BaseWindowActivity<UserDetailsPresenter> implements UserDetailsView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * The scroll container and its content layout are the two views ViewUtils.scrollChildIntoView
     * needs when the presenter reports the first invalid field.
     */
    @BindView(R.id.scroll_view_root_view)
    ScrollView mSvRootView;

    @BindView(R.id.linear_layout_root_view)
    LinearLayout mLlRootView;

    @BindView(R.id.text_view_header)
    AppCompatTextView mTvHeader;

    /**
     * The container rows are never read for values; saveChanges hands them to the presenter so it
     * can name the row to scroll to.
     */
    @BindView(R.id.linear_layout_first_name_container)
    LinearLayout mLlFirstNameContainer;

    @BindView(R.id.text_view_first_name_title)
    AppCompatTextView mTvFirstNameTitle;

    /**
     * setupViews attaches each of these error text views to its edit text through
     * setErrorContainer.
     */
    @BindView(R.id.text_view_first_name_error)
    AppCompatTextView mTvFirstNameError;

    @BindView(R.id.edit_text_first_name)
    ErrorEditText mEtFirstName;

    @BindView(R.id.linear_layout_last_name_container)
    LinearLayout mLlLastNameContainer;

    @BindView(R.id.text_view_last_name_title)
    AppCompatTextView mTvLastNameTitle;

    @BindView(R.id.text_view_last_name_error)
    AppCompatTextView mTvLastNameError;

    @BindView(R.id.edit_text_last_name)
    ErrorEditText mEtLastName;

    @BindView(R.id.linear_layout_email_container)
    LinearLayout mLlEmailContainer;

    @BindView(R.id.text_view_email_title)
    AppCompatTextView mTvEmailTitle;

    @BindView(R.id.text_view_email_error)
    AppCompatTextView mTvEmailError;

    @BindView(R.id.edit_text_email)
    ErrorEditText mEtEmail;

    @BindView(R.id.linear_layout_phone_container)
    LinearLayout mLlPhoneContainer;

    @BindView(R.id.text_view_phone_title)
    AppCompatTextView mTvPhoneTitle;

    @BindView(R.id.text_view_phone_error)
    AppCompatTextView mTvPhoneError;

    @BindView(R.id.edit_text_phone)
    ErrorEditText mEtPhone;

    @BindView(R.id.button_save_changes)
    AppCompatButton mBtnSaveChanges;

    /**
     * The intent carries no extras, because the screen loads its own data through the presenter
     * once it is created.
     */
    public static Intent createIntent(final BaseActivity baseActivity) {
        return new Intent(baseActivity, UserDetailsActivity.class);
    }

    /**
     * Injects this activity through getComponent(), which supplies the presenter that onCreate
     * uses next.
     */
    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews runs before loadUserDetails, so labels and error containers are in place
        // before any profile data or error reaches the view.
        setupViews();
        getPresenter().loadUserDetails();
    }

    /**
     * Every visible label comes from translateResource rather than from the layout, and the last
     * four lines attach each field's error text view to it.
     */
    private void setupViews() {
        setTitle(translateResource(R.string.lbl_user_details_title));
        mTvHeader.setText(translateResource(R.string.lbl_user_details_header));
        mTvFirstNameTitle.setText(translateResource(R.string.lbl_user_details_first_name_title));
        mTvLastNameTitle.setText(translateResource(R.string.lbl_user_details_last_name_title));
        mTvEmailTitle.setText(translateResource(R.string.lbl_user_details_email_title));
        mTvPhoneTitle.setText(translateResource(R.string.lbl_user_details_phone_title));
        mBtnSaveChanges.setText(translateResource(R.string.lbl_user_details_save_changes));
        mEtFirstName.setErrorContainer(mTvFirstNameError);
        mEtLastName.setErrorContainer(mTvLastNameError);
        mEtEmail.setErrorContainer(mTvEmailError);
        mEtPhone.setErrorContainer(mTvPhoneError);
    }

    @Override
    public void showFirstNameEmptyError() {
        // Each show...Error method sets a translated message on the one field it names; the
        // presenter chooses between the empty and the incorrect variant.
        mEtFirstName.setError(translateResource(R.string.lbl_user_details_first_name_empty));
    }

    @Override
    public void showFirstNameIncorrectError() {
        mEtFirstName.setError(translateResource(R.string.lbl_user_details_first_name_incorrect));
    }

    @Override
    public void showLastNameEmptyError() {
        mEtLastName.setError(translateResource(R.string.lbl_user_details_last_name_empty));
    }

    @Override
    public void showLastNameIncorrectError() {
        mEtLastName.setError(translateResource(R.string.lbl_user_details_last_name_incorrect));
    }

    @Override
    public void showEmailEmptyError() {
        mEtEmail.setError(translateResource(R.string.lbl_user_details_email_empty));
    }

    @Override
    public void showEmailIncorrectError() {
        mEtEmail.setError(translateResource(R.string.lbl_user_details_email_incorrect));
    }

    @Override
    public void showPhoneEmptyError() {
        mEtPhone.setError(translateResource(R.string.lbl_user_details_phone_empty));
    }

    @Override
    public void showPhoneIncorrectError() {
        mEtPhone.setError(translateResource(R.string.lbl_user_details_phone_incorrect));
    }

    @OnClick(R.id.button_save_changes)
    public void onClickSaveChanges() {
        // Values are trimmed first, so a field holding only spaces reaches the presenter as an
        // empty string. The fields are passed in the order first name, last name, email, phone,
        // and the presenter collects failing containers in that same order.
        getPresenter().saveChanges(
                mEtFirstName.getText().toString().trim(),
                mLlFirstNameContainer,
                mEtLastName.getText().toString().trim(),
                mLlLastNameContainer,
                mEtEmail.getText().toString().trim(),
                mLlEmailContainer,
                mEtPhone.getText().toString().trim(),
                mLlPhoneContainer);
    }

    @Override
    public void hideFirstNameError() {
        // The matching ...Valid method calls this reset before showSuccess, so any earlier error
        // is cleared before the success state is applied.
        mEtFirstName.reset();
    }

    @Override
    public void showFirstNameValid() {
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
    public void hidePhoneError() {
        mEtPhone.reset();
    }

    @Override
    public void showPhoneValid() {
        hidePhoneError();
        mEtPhone.showSuccess();
    }

    @Override
    public void showUserDetails(UserProfile userDetails) {
        // setText fires the text watchers attached to these fields, so each line also calls
        // onFormChanged; that handler reaches the presenter only if some view has focus.
        mEtFirstName.setText(userDetails.getName());
        mEtLastName.setText(userDetails.getLastName());
        mEtEmail.setText(userDetails.getEmail());
        mEtPhone.setText(userDetails.getPhone());
    }

    @Override
    public void showUpdateSuccess() {
        // The confirmation text comes from translateResource, like every other string on this
        // screen.
        showInfo(translateResource(R.string.lbl_user_data_success_update_message));
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super.onBackPressed. overridePendingTransition runs right after
        // finish so the two animations apply to this closing transition.
        finish();
        overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
    }

    @OnFocusChange({R.id.edit_text_first_name, R.id.edit_text_last_name, R.id.edit_text_email, R.id.edit_text_phone})
    public void onOnFormFocusChanges(EditText view, boolean hasFocus) {
        // Runs both when a field gains focus and when it loses it, but only loss triggers
        // validation. Example: moving from the email field to the phone field sends the trimmed
        // email text to validateEmail.
        if (!hasFocus) {
            switch (view.getId()) {
                case R.id.edit_text_first_name:
                    getPresenter().validateFirstName(view.getText().toString().trim());
                    break;
                case R.id.edit_text_last_name:
                    getPresenter().validateLastName(view.getText().toString().trim());
                    break;
                case R.id.edit_text_email:
                    getPresenter().validateEmail(view.getText().toString().trim());
                    break;
                case R.id.edit_text_phone:
                    getPresenter().validatePhone(view.getText().toString().trim());
                    break;
            }
        }
    }

    @OnTextChanged({R.id.edit_text_first_name, R.id.edit_text_last_name, R.id.edit_text_email, R.id.edit_text_phone})
    public void onFormChanged(CharSequence s) {
        // The handler receives only the new text, so the field is identified from the current
        // focus. Text set on any field is therefore handled as a change to whichever field has
        // focus. If nothing has focus the change is ignored.
        View currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        // Focus on any other view matches no case, so nothing happens.
        switch (currentFocus.getId()) {
            case R.id.edit_text_first_name:
                getPresenter().onFirstNameChanged(s.toString().trim());
                break;
            case R.id.edit_text_last_name:
                getPresenter().onLastNameChanged(s.toString().trim());
                break;
            case R.id.edit_text_email:
                getPresenter().onEmailChanged(s.toString().trim());
                break;
            case R.id.edit_text_phone:
                getPresenter().onPhoneChanged(s.toString().trim());
                break;
        }

    }

    @Override
    public void scrollToFirstError(View view) {
        // view is one of the container layouts passed to saveChanges; it is scrolled into sight
        // inside mSvRootView, relative to mLlRootView.
        ViewUtils.scrollChildIntoView(mSvRootView, mLlRootView, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_details;
    }

    @Override
    protected int getBackgroundResId() {
        // Background drawable that BaseWindowActivity applies to this screen's window.
        return R.drawable.bg_blue_toolbar_gradient;
    }
}
