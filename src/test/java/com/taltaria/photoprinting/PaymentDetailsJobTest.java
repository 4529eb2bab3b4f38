package com.taltaria.photoprinting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.stripe.android.Stripe;
import com.taltaria.photoprinting.presentation.model.Address;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;
import com.taltaria.photoprinting.presentation.ui.payment_details.PaymentDetailsActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;

import java.util.function.Predicate;

import localbackend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J17: a signed-in user adds a card in Payment details (checked, tokenised by Stripe's stand-in, saved on the account) and removes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentDetailsJobTest {

    private static final String EMAIL = "demo@printstudio.example";

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start(0);
        AppStart.use(backend);
    }

    @After
    public void tearDown() {
        Stripe.setCardsApproved(false);
        backend.stop();
        System.clearProperty("photoprinting.api_url");
        System.clearProperty("photoprinting.instagram_api_url");
        System.clearProperty("photoprinting.instagram_auth_url");
    }

    @Test
    public void aSignedInUsersCardIsCheckedDeclinedThenApprovedSavedOnTheAccountAndRemoved() throws Exception {
        AppStart start = new AppStart();
        start.run(backend, HomeActivity.class, 60).findViewById(R.id.button_smile).performClick();
        SideMenuActivity menu = start.follow(SideMenuActivity.class, 20);
        ((EditText) menu.findViewById(R.id.edit_text_email)).setText(EMAIL);
        ((EditText) menu.findViewById(R.id.edit_text_password)).setText("demo1234");
        menu.findViewById(R.id.button_sign_in).performClick();
        await(start, SideMenuActivity.class, screen -> screen.findViewById(R.id.container_payment_details) != null)
                .findViewById(R.id.container_payment_details).performClick();
        PaymentDetailsActivity payment = start.follow(PaymentDetailsActivity.class, 20);

        ((EditText) payment.findViewById(R.id.edit_text_card_number)).setText("4242424242424241");
        payment.findViewById(R.id.button_save_card).performClick();
        assertEquals("Please enter a valid card number", text(payment, R.id.text_card_number_error));

        ((EditText) payment.findViewById(R.id.edit_text_card_number)).setText("4242424242424242");
        payment.findViewById(R.id.text_expiry_month).performClick();
        pick(0);
        payment.findViewById(R.id.text_expiry_year).performClick();
        pick(1);
        ((EditText) payment.findViewById(R.id.edit_text_cvc)).setText("123");
        payment.findViewById(R.id.button_save_card).performClick();
        await(start, PaymentDetailsActivity.class, screen -> message() != null);
        assertEquals("The card could not be saved", message());
        assertNull(backend.savedCard(EMAIL));

        Stripe.setCardsApproved(true);
        payment.findViewById(R.id.button_save_card).performClick();
        menu = start.follow(SideMenuActivity.class, 20);
        JsonObject saved = backend.savedCard(EMAIL);
        assertEquals("4242", saved.get("last4").getAsString());
        assertEquals(1, saved.get("exp_month").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals("4242", ((Address) shadowOf(payment).getResultIntent().getParcelableExtra("com.taltaria.photoprinting.extra_card")).getCity());

        menu.findViewById(R.id.container_payment_details).performClick();
        payment = start.follow(PaymentDetailsActivity.class, 20);
        assertEquals("**** 4242", text(payment, R.id.text_card_number));
        payment.findViewById(R.id.button_remove_card).performClick();
        await(start, PaymentDetailsActivity.class, screen -> screen.findViewById(R.id.layout_saved_card).getVisibility() == View.GONE);
        assertNull(backend.savedCard(EMAIL));
    }

    /** Lets the host run until the top screen meets the condition. */
    private static <T extends Activity> T await(AppStart start, Class<T> type, Predicate<T> shown) throws Exception {
        T screen = start.follow(type, 20);
        for (int i = 0; i < 20 && !shown.test(screen); i++) {
            screen = start.follow(type, 20);
        }
        return screen;
    }

    /** Taps an entry of the expiry list the screen offers. */
    private static void pick(int position) {
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(options.getListView().getChildAt(position), position, position);
    }

    /** The message of the dialog on the screen, if one shows. */
    private static String message() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() || dialog.getListView() != null ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
