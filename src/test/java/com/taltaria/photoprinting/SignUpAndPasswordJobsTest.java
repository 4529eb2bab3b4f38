/*
 * Runs three account flows from the side menu against start.backend. In sign-up, an invalid e-mail
 * shows an error and an e-mail already in use is refused before a new account is made and signed
 * in. In reset, an unknown address is refused and a known one gets exactly one mail. In password
 * change, a wrong current password is refused, and after signing out only the new password works.
 * answer() is the shared step: it waits for the screen's alert, confirms it and returns its
 * message, so every backend reply is read from an alert.
 */
package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.fragment;
import static com.taltaria.photoprinting.AppStart.message;
import static com.taltaria.photoprinting.AppStart.tap;
import static com.taltaria.photoprinting.AppStart.text;
import static com.taltaria.photoprinting.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.taltaria.photoprinting.presentation.ui.change_password.ChangePasswordActivity;
import com.taltaria.photoprinting.presentation.ui.forgot_password.ForgotPasswordActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in.SignInFragment;
import com.taltaria.photoprinting.presentation.ui.signup.SignUpActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Signing up, resetting a forgotten password and changing the password, from the side menu of the started app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpAndPasswordJobsTest {

    /** The account seed.json gives the backend. */
    private static final String DEMO = "demo@printstudio.example";

    @Rule
    public final AppStart start = new AppStart();

    @Test
    public void signUpShowsABadEmailThenATakenOneThenMakesAnAccountThatSignsIn() throws Exception {
        tap(start.openMenu().findViewById(R.id.button_register));
        SignUpActivity form = start.follow(SignUpActivity.class, 20);
        type(form, R.id.edit_text_first_name, "Ann");
        type(form, R.id.edit_text_last_name, "Ray");
        type(form, R.id.edit_text_email, "ann.example.com");
        type(form, R.id.edit_text_password, "secret12");
        type(form, R.id.edit_text_confirm_password, "secret12");
        tap(form.findViewById(R.id.switch_accept_conditions));
        tap(form.findViewById(R.id.button_create));
        // The badly formed address gets an inline error text, whatever its wording.
        assertFalse(text(form, R.id.text_view_email_error).isEmpty());
        type(form, R.id.edit_text_email, DEMO);
        tap(form.findViewById(R.id.button_create));
        // The demo account already exists in the backend, so its address is refused.
        assertEquals("An account with this e-mail address already exists", answer(SignUpActivity.class));

        type(form, R.id.edit_text_email, "ann@example.com");
        tap(form.findViewById(R.id.button_create));
        // The success alert must be confirmed before the form hands control back to the side menu.
        answer(SignUpActivity.class);
        SideMenuActivity menu = start.follow(SideMenuActivity.class, 20);

        JsonObject account = start.backend.account("ann@example.com");
        // The backend keeps the first and last names in separate fields.
        assertEquals("Ann Ray", account.get("name").getAsString() + " " + account.get("surname").getAsString());
        // Signing in with the new password proves the account works, not only that it exists.
        start.signIn(menu, "ann@example.com", "secret12");
    }

    @Test
    public void resetPasswordRefusesAnUnknownEmailAndMailsAKnownOne() throws Exception {
        tap(start.openMenu().findViewById(R.id.text_forgot_password));
        ForgotPasswordActivity form = start.follow(ForgotPasswordActivity.class, 20);
        type(form, R.id.edit_text_email, "nobody@example.com");
        tap(form.findViewById(R.id.button_confirm));
        assertEquals("There is no account with this e-mail address", answer(ForgotPasswordActivity.class));
        // A refused address must not produce a mail.
        assertEquals(0, start.backend.mails().size());

        type(form, R.id.edit_text_email, DEMO);
        tap(form.findViewById(R.id.button_confirm));
        answer(ForgotPasswordActivity.class);
        start.follow(SideMenuActivity.class, 20);

        List<String> mails = start.backend.mails();
        assertEquals(1, mails.size());
        // Each mail is recorded as the recipient, a colon and the text. Only the prefix is
        // checked, because the reset code varies.
        assertTrue(mails.get(0), mails.get(0).startsWith(DEMO + ": Password reset code: "));
    }

    @Test
    public void changePasswordRefusesAWrongCurrentOneThenOnlyTheNewOneSignsIn() throws Exception {
        SideMenuActivity menu = start.signIn(start.openMenu(), DEMO, "demo1234");
        // The change-password entry lives in the fragment the menu shows once the user is signed
        // in.
        tap(fragment(menu).getView().findViewById(R.id.container_change_password));
        ChangePasswordActivity form = start.follow(ChangePasswordActivity.class, 20);
        type(form, R.id.edit_text_old_password, "wrong123");
        type(form, R.id.edit_text_new_password, "fresh123");
        type(form, R.id.edit_text_confirm_new_password, "fresh123");
        tap(form.findViewById(R.id.button_change_password));
        assertEquals("The current password is not correct", answer(ChangePasswordActivity.class));
        // Only the old password changes. The new password fields keep what was typed before.
        type(form, R.id.edit_text_old_password, "demo1234");
        tap(form.findViewById(R.id.button_change_password));
        answer(ChangePasswordActivity.class);
        start.follow(SideMenuActivity.class, 20);

        tap(menu.findViewById(R.id.logout));
        // Signing out asks for confirmation through an alert, which is confirmed here.
        answer(SideMenuActivity.class);
        // The wait lasts until the menu swaps in the sign-in fragment, whose fields the next lines
        // fill.
        start.follow(SideMenuActivity.class, 20, screen -> fragment(screen) instanceof SignInFragment);
        type(menu, R.id.edit_text_email, DEMO);
        type(menu, R.id.edit_text_password, "demo1234");
        tap(menu.findViewById(R.id.button_sign_in));
        // The old password now fails with the generic sign-in error.
        assertEquals("Invalid e-mail or password", answer(SideMenuActivity.class));
        start.signIn(menu, DEMO, "fresh123");
    }

    /** Waits for the alert the screen shows, taps its OK and returns its message. */
    private String answer(Class<? extends Activity> screen) throws Exception {
        // Waits until some alert message is available.
        start.follow(screen, 20, shown -> message() != null);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                // The message is read while the dialog is still showing, before OK closes it.
                String message = message();
                tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
                return message;
            }
        }
        // When no alert dialog is showing, this returns null.
        return null;
    }
}
