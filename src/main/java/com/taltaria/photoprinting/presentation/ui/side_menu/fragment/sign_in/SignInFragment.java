/*
 * Sign-in screen that forwards clicks, focus changes and edits to SignInPresenter, and implements
 * SignInView so the presenter can show field errors, navigate and report success. ButterKnife
 * annotations wire the button, focus and text callbacks. The isNavigating flag stops repeated
 * sign-in submissions and double navigation. It is set when an action starts and is cleared in
 * onStart or when the presenter calls unlockNavigation. On successful login a Firebase Analytics
 * LOGIN event is logged and the hosting SideMenuActivity is asked to return to its caller.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;
import com.taltaria.photoprinting.presentation.ui.forgot_password.ForgotPasswordActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;
import com.taltaria.photoprinting.presentation.ui.signup.SignUpActivity;
import com.taltaria.photoprinting.presentation.ui.view.ErrorEditText;

public class SignInFragment extends BaseFragment<SignInPresenter> implements SignInView {

    /**
     * True while a sign-in request or a screen change is in progress. A pending sign-in therefore
     * also blocks register and forgot-password navigation. onStart resets it, so returning from
     * another screen re-enables the actions.
     */
    private boolean isNavigating;
    private FirebaseAnalytics analytics;

    @BindView(R.id.edit_text_email)
    ErrorEditText mEtEmail;

    @BindView(R.id.text_view_email_error)
    AppCompatTextView mTvEmailError;

    @BindView(R.id.edit_text_password)
    ErrorEditText mEtPassword;

    @BindView(R.id.text_view_password_error)
    AppCompatTextView mTvPasswordError;

    @BindView(R.id.button_register)
    TextView mRegisterButton;

    @BindView(R.id.button_sign_in)
    Button mSignInButton;

    @BindView(R.id.text_forgot_password)
    TextView mForgotPasswordText;

    @BindView(R.id.text_password_title)
    TextView mPasswordLabel;

    @BindView(R.id.text_view_email_title)
    TextView mEmailLabel;

    public static BaseFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    protected void initViews() {
        //inject the dependency
        getComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment; only onLoginSuccess uses it.
        analytics = FirebaseAnalytics.getInstance(getActivity());
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        // After the base restore, error containers and translated texts are applied to the bound
        // views.
        bindLabels();
    }

    @Override
    public void onStart() {
        super.onStart();
        isNavigating = false;
    }

    private void bindLabels() {
        // Links each input to the text view that shows its error messages.
        mEtEmail.setErrorContainer(mTvEmailError);
        mEtPassword.setErrorContainer(mTvPasswordError);

        mSignInButton.setText(translateResource(R.string.lbl_sign_in_lbl_sign_in));
        mRegisterButton.setText(translateResource(R.string.lbl_sign_in_register));
        mForgotPasswordText.setText(translateResource(R.string.lbl_sign_in_forgot_password));
        mPasswordLabel.setText(translateResource(R.string.lbl_sign_in_password));
        mEmailLabel.setText(translateResource(R.string.lbl_sign_in_email_address));
    }

    @OnTextChanged(value = {R.id.edit_text_email },
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangedEmail(Editable text) {
        // Any email edit resets the field's error or success state. The same keystroke also
        // reaches onFormChanged.
        mEtEmail.reset();
    }

    @OnTextChanged(value = {R.id.edit_text_password },
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangedPassword(Editable text) {
        mEtPassword.reset();
    }

    @Override
    public void showEmailRequiredError() {
        mEtEmail.setError(translateResource(R.string.lbl_sign_in_error_no_email));
    }

    @Override
    public void showEmailInvalidError() {
        mEtEmail.setError(translateResource(R.string.lbl_sign_in_error_incorrect_email));
    }

    @Override
    public void showPasswordRequiredError() {
        mEtPassword.setError(translateResource(R.string.lbl_sign_in_error_no_password));
    }

    @Override
    public void showPasswordIncorrectError() {
        mEtPassword.setError(translateResource(R.string.lbl_sign_in_error_incorrect_password));
    }

    @Override
    public void showEmailError() {
        clearEmailError();
        mEtEmail.showSuccess();
    }

    @Override
    public void clearEmailError() {
        mEtEmail.reset();
    }

    @Override
    public void showPasswordError() {
        clearPasswordError();
        mEtPassword.showSuccess();
    }

    @Override
    public void clearPasswordError() {
        mEtPassword.reset();
    }

    @OnClick(R.id.button_sign_in)
    public void onClickSignIn() {
        // Example: on a double tap the first tap sets the flag and sends one request, and the
        // second tap sees true and does nothing. unlockNavigation clears the flag after a
        // validation failure or when the request finishes.
        if(!isNavigating) {
            isNavigating = true;
            // Texts are passed untrimmed here, while the focus and change handlers trim them.
            getPresenter().signIn(mEtEmail.getText().toString(), mEtPassword.getText().toString());
        }
    }

    @OnClick(R.id.button_register)
    public void onRegisterClicked() {
        // Goes through the presenter, which calls openSignUp back only when the view is attached.
        getPresenter().openSignUp();
    }

    @Override
    public void openSignUp() {

        // Skipped while sign-in or another navigation is in progress. The flag stays set until
        // onStart or unlockNavigation.
        if(!isNavigating) {
            //navigate to sign up screen
            getNavigator().navigate(
                    SignUpActivity.newIntent(
                            getBaseActivity()
                    )
            );
            //override default animation
            getBaseActivity().overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
            isNavigating = true;
        }

    }

    @OnClick(R.id.text_forgot_password)
    public void onForgotPasswordClicked() {
        getPresenter().openForgotPassword();
    }

    @Override
    public void unlockNavigation() {
        isNavigating = false;
    }

    @Override
    public void openForgotPassword() {
        // Same guard as openSignUp, so only one of the two screens can be opened per press
        // sequence.
        if(!isNavigating) {
            //navigate to forgot password screen
            getNavigator().navigate(
                    ForgotPasswordActivity.newIntent(
                            getBaseActivity()
                    )
            );
            //override default animation
            getBaseActivity().overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
            isNavigating = true;
        }
    }

    @Override
    public void onLoginSuccess() {
        //log event in Firebase so, that we could track login events
        Bundle params = new Bundle();
        // The bundle is empty, so only the event itself is recorded.
        analytics.logEvent(FirebaseAnalytics.Event.LOGIN, params);

        //close sign-in screen
        ((SideMenuActivity)getActivity()).returnToCaller();
    }

    @OnFocusChange({R.id.edit_text_email,
            R.id.edit_text_password}
    )
    public void onOnFormFocusChanges(EditText formInput, boolean hasFocus) {
        // Validation runs only when a field loses focus, and on the trimmed text, so an input of "
        // x  " is validated as "x".
        if(!hasFocus) {
            switch (formInput.getId()) {

                case R.id.edit_text_email:
                    getPresenter().validateEmail(formInput.getText().toString().trim());
                    break;
                case R.id.edit_text_password:
                    getPresenter().validatePassword(formInput.getText().toString().trim());
                    break;
            }
        }
    }

    @OnTextChanged(value = {R.id.edit_text_email,
                    R.id.edit_text_password},
                    callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onFormChanged(CharSequence input) {
        // One handler receives both fields' edits, so the currently focused view decides which
        // field changed. With no focused view the change is ignored.
        View focusedChild = getActivity().getCurrentFocus();

        if(focusedChild == null) return;

        switch (focusedChild.getId()) {
            case R.id.edit_text_email:
                getPresenter().onEmailChanged(input.toString().trim());
                break;
            case R.id.edit_text_password:
                getPresenter().onPasswordChanged(input.toString().trim());
                break;
        }

    }


}
