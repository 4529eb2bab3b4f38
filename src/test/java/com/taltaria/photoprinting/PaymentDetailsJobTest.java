/*
 * Drives the Payment details screen, opened from a side menu after signing in, through four steps:
 * a card number the screen refuses, a complete card that Stripe declines, the same card approved
 * and saved on the account, and its removal. Stripe's static approval flag is switched on between
 * the two saves. The saved card is read back from start.backend by the account's e-mail. The
 * screen is then reopened from the menu to remove the card and to check that the backend record is
 * gone.
 */
package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.message;
import static com.taltaria.photoprinting.AppStart.pick;
import static com.taltaria.photoprinting.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.stripe.android.Stripe;
import com.taltaria.photoprinting.presentation.model.Address;
import com.taltaria.photoprinting.presentation.ui.payment_details.PaymentDetailsActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A signed-in user adds a card in Payment details (checked, tokenised by Stripe's stand-in, saved on the account) and removes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentDetailsJobTest {

    private static final String EMAIL = "demo@printstudio.example";

    @Rule
    public final AppStart start = new AppStart();

    /**
     * Card approval is static state on Stripe, and this test switches it on partway through.
     * Setting it back to false here lets later tests start with cards declined, even when an
     * assertion fails first.
     */
    @After
    public void tearDown() {
        Stripe.setCardsApproved(false);
    }

    @Test
    public void aSignedInUsersCardIsCheckedDeclinedThenApprovedSavedOnTheAccountAndRemoved() throws Exception {
        SideMenuActivity menu = start.signIn(start.openMenu(), EMAIL, "demo1234");
        menu.findViewById(R.id.container_payment_details).performClick();
        PaymentDetailsActivity payment = start.follow(PaymentDetailsActivity.class, 20);

        ((EditText) payment.findViewById(R.id.edit_text_card_number)).setText("4242424242424241");
        // This number differs from the accepted one below only in its last digit.
        payment.findViewById(R.id.button_save_card).performClick();
        assertEquals("Please enter a valid card number", text(payment, R.id.text_card_number_error));

        ((EditText) payment.findViewById(R.id.edit_text_card_number)).setText("4242424242424242");
        payment.findViewById(R.id.text_expiry_month).performClick();
        // Chooses the first entry of the month list, which the saved card later reports as
        // exp_month 1.
        pick(0);
        payment.findViewById(R.id.text_expiry_year).performClick();
        pick(1);
        ((EditText) payment.findViewById(R.id.edit_text_cvc)).setText("123");
        payment.findViewById(R.id.button_save_card).performClick();
        // Saving runs asynchronously. A declined card keeps the user on this screen, so the wait
        // ends once an alert message is shown.
        start.follow(PaymentDetailsActivity.class, 20, screen -> message() != null);
        assertEquals("The card could not be saved", message());
        // A declined card must leave nothing on the account.
        assertNull(start.backend.savedCard(EMAIL));

        Stripe.setCardsApproved(true);
        // The same fields are saved again, now approved. Success finishes this screen and brings
        // the side menu back to the front.
        payment.findViewById(R.id.button_save_card).performClick();
        menu = start.follow(SideMenuActivity.class, 20);
        JsonObject saved = start.backend.savedCard(EMAIL);
        assertEquals("4242", saved.get("last4").getAsString());
        assertEquals(1, saved.get("exp_month").getAsInt());
        // The finished screen reports RESULT_OK to the menu that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals("4242", ((Address) shadowOf(payment).getResultIntent().getParcelableExtra("com.taltaria.photoprinting.extra_card")).getCity());

        menu.findViewById(R.id.container_payment_details).performClick();
        payment = start.follow(PaymentDetailsActivity.class, 20);
        // Once reopened, the screen shows the saved card masked down to its last four digits.
        assertEquals("**** 4242", text(payment, R.id.text_card_number));
        payment.findViewById(R.id.button_remove_card).performClick();
        // Removal counts as done once the saved-card layout is hidden. The backend record must be
        // gone as well.
        start.follow(PaymentDetailsActivity.class, 20, screen -> screen.findViewById(R.id.layout_saved_card).getVisibility() == View.GONE);
        assertNull(start.backend.savedCard(EMAIL));
    }
}
