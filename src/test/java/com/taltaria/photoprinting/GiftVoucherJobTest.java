/*
 * Buys a gift voucher from the side menu from start to finish: the occasion comes from a dialog's
 * number wheel, a malformed email is rejected and then corrected, a delivery date is set on the
 * date picker, and the voucher lands in the basket. The checks read both the basket screen and the
 * basket_items table, which must stay empty until the form passes validation. Dialogs are reached
 * through ShadowDialog.getLatestDialog, so each one is fetched right after the tap that opens it.
 */
package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.rows;
import static com.taltaria.photoprinting.AppStart.tap;
import static com.taltaria.photoprinting.AppStart.text;
import static com.taltaria.photoprinting.AppStart.texts;
import static com.taltaria.photoprinting.AppStart.type;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.taltaria.photoprinting.presentation.ui.basket.BasketActivity;
import com.taltaria.photoprinting.presentation.ui.gift_voucher.GiftVoucherActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A gift voucher bought from the side menu goes into the basket with its amount, occasion, recipient and date. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftVoucherJobTest {

    @Rule
    public final AppStart start = new AppStart();

    @Test
    public void aVoucherWithAnOccasionFromTheWheelIsAddedAfterItsBadEmailIsMendedAndTheBasketListsIt() throws Exception {
        tap(start.openMenu().findViewById(R.id.container_gift_voucher));
        GiftVoucherActivity voucher = start.follow(GiftVoucherActivity.class, 20);
        tap(voucher.findViewById(R.id.text_what_occasion));
        AlertDialog wheel = (AlertDialog) ShadowDialog.getLatestDialog();
        // Wheel value 1 is the occasion that the final row reads as Thank you.
        wheel(wheel.getWindow().getDecorView()).setValue(1);
        tap(wheel.getButton(DialogInterface.BUTTON_POSITIVE));
        type(voucher, R.id.edit_text_recipient_name, "Robin");
        type(voucher, R.id.edit_text_email, "robin@");
        tap(voucher.findViewById(R.id.button_add_to_basket));
        assertEquals("Please enter a valid email", text(voucher, R.id.text_email_error));
        // The failed email check stops before anything is written to the basket.
        assertEquals(Collections.emptyList(), rows("SELECT * FROM basket_items"));

        type(voucher, R.id.edit_text_email, "robin@example.com");
        tap(voucher.findViewById(R.id.text_date));
        DatePickerDialog calendar = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // January 5 of next year is always in the future, whatever day the test runs.
        LocalDate date = LocalDate.of(LocalDate.now().getYear() + 1, 1, 5);
        // DatePicker months count from 0, so 0 here is the January of the LocalDate above.
        calendar.updateDate(date.getYear(), 0, 5);
        tap(calendar.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(voucher.findViewById(R.id.button_add_to_basket));

        BasketActivity basket = start.follow(BasketActivity.class, 20);
        // The test never sets an amount, so $25 is the value the form holds without input.
        assertEquals(Arrays.asList("Gift voucher", "$25", "robin@example.com"), texts(basket.findViewById(R.id.recycler_basket)));
        // rows joins each row's columns with spaces, so the delivery column must equal LocalDate's
        // ISO text of the picked day.
        assertEquals(Collections.singletonList("Thank you Robin robin@example.com " + date), rows("SELECT basket_items_occasion,"
                + " basket_items_recipient_name, basket_items_recipient_email, basket_items_deliver_on FROM basket_items"));
    }

    /** The wheel of the occasion dialog. */
    private static NumberPicker wheel(View view) {
        // Depth-first search for the first NumberPicker under the view; it returns null when there
        // is none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // The loop condition also guards the cast, so a leaf view that is not a group ends the
        // search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
