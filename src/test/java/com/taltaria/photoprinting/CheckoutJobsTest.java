/*
 * Robolectric jobs that drive the app's screens from Home to a placed order, and compare what the
 * screens show with the server order read through start.backend.lastOrder(). setUp writes two
 * 1800x1200 JPEG photos into a Camera album before storage access is granted. tearDown turns card
 * approval off again and closes the media database. Each test first builds the same basket with
 * basket(), which adds a gift voucher (voucher) and a two-photo print to a new address, and stores
 * the chosen delivery method's name in delivery. That field therefore means something only after
 * basket() has run. The static helpers recipient, card and promo then fill in Checkout's form,
 * save a card and apply a code, and each hands back the Checkout screen it ends on.
 */
package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.click;
import static com.taltaria.photoprinting.AppStart.message;
import static com.taltaria.photoprinting.AppStart.pick;
import static com.taltaria.photoprinting.AppStart.tap;
import static com.taltaria.photoprinting.AppStart.text;
import static com.taltaria.photoprinting.AppStart.texts;
import static com.taltaria.photoprinting.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.stripe.android.Stripe;
import com.taltaria.photoprinting.presentation.ui.address.new_address.NewAddressActivity;
import com.taltaria.photoprinting.presentation.ui.basket.BasketActivity;
import com.taltaria.photoprinting.presentation.ui.checkout.CheckoutActivity;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.gift_voucher.GiftVoucherActivity;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;
import com.taltaria.photoprinting.presentation.ui.payment_details.PaymentDetailsActivity;
import com.taltaria.photoprinting.presentation.ui.product_details.ProductDetailsListActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;
import com.taltaria.photoprinting.presentation.ui.thank_you.ThankYouActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the start, in pounds, with a gift voucher and a print of two photos from the device (to a UK address, the delivery
 * method not listed first) in the basket: a quantity kept when the basket is reopened and a delete, on the server order;
 * checkout's errors, promo codes and the backend's unpaid answer; a paid order after a promo code worth nothing, with its
 * thank you and the photos' upload.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rGB")
public class CheckoutJobsTest {

    /**
     * Each test gets a fresh folder, which setUp passes to PhotosJobTest.photo along with the
     * media database.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    /**
     * Launches and follows the app's activities. Its backend field is the server whose latest
     * order the tests read, and syncs is checked for the image upload authority.
     */
    @Rule
    public final AppStart start = new AppStart();
    /**
     * The media database from MediaProvider.register(). setUp writes to it and tearDown closes it.
     */
    private SQLiteDatabase media;
    /**
     * Title of the delivery method chosen in basket(). It stays null until basket() runs, and only
     * the first test reads it.
     */
    private String delivery;

    @Before
    public void setUp() throws Exception {
        media = PhotosJobTest.MediaProvider.register();
        // Both photos share an album and a size, so the Camera album previewed in basket() holds
        // the two pictures behind prints_count 2, images_count 2 and the 2/2 upload counter.
        PhotosJobTest.photo(storage, media, "Camera", 1, "a.jpg", 1800, 1200, Bitmap.CompressFormat.JPEG);
        PhotosJobTest.photo(storage, media, "Camera", 1, "b.jpg", 1800, 1200, Bitmap.CompressFormat.JPEG);
        // Storage permission is granted after the photos exist and before any test method starts
        // the app.
        AppStart.allowStorage();
    }

    @After
    public void tearDown() {
        // card() turns approval on for its own save, and turning it off here stops the next test
        // from starting with cards approved.
        Stripe.setCardsApproved(false);
        media.close();
    }

    @Test
    public void basketItemsWithTheirQuantityAndADeleteReachTheServerOrderAsTheBasketShowsThem() throws Exception {
        // The server order is read only after Checkout has been opened. The voucher is at index 0
        // and the print at index 1.
        basket(start.run(HomeActivity.class, 60)).findViewById(R.id.button_checkout).performClick();
        start.follow(CheckoutActivity.class, 30).onBackPressed();
        JsonArray items = start.backend.lastOrder().getAsJsonArray("order_products");
        assertEquals("robin@example.com", items.get(0).getAsJsonObject().get("recipient_email").getAsString());
        // The print's server id. It is compared later to show that changing its quantity updates
        // the same order item instead of adding a new one.
        long print = items.get(1).getAsJsonObject().get("order_product_id").getAsLong();

        // Returns to the basket once it lists the address's recipient, Alex Jones from basket().
        BasketActivity basket = start.follow(BasketActivity.class, 20,
                screen -> AppStart.find(screen.getWindow().getDecorView(), "Alex Jones") != null);
        // Plus twice and then minus once takes the print's quantity from 1 to 3 and back to 2.
        // That 2 is the count asserted below, both on the screen and on the server.
        basket.findViewById(R.id.image_btn_plus).performClick();
        basket.findViewById(R.id.image_btn_plus).performClick();
        basket.findViewById(R.id.image_btn_minus).performClick();
        // Deletes the gift voucher's row, found by its recipient e-mail, so only the print is
        // left.
        row(basket.findViewById(R.id.recycler_basket), "robin@example.com").findViewById(R.id.text_delete_title).performClick();
        // Leaves the basket only once its list is down to one row.
        start.follow(BasketActivity.class, 20,
                screen -> ((RecyclerView) screen.findViewById(R.id.recycler_basket)).getAdapter().getItemCount() == 1).onBackPressed();
        // Walks back through Gallery and product details to Home and reopens the basket from
        // there. This checks that the kept quantity and the delete survive leaving the basket
        // screen.
        start.follow(GalleryActivity.class, 20).onBackPressed();
        start.follow(ProductDetailsListActivity.class, 20).onBackPressed();
        start.follow(HomeActivity.class, 20).findViewById(R.id.button_basket).performClick();
        basket = start.follow(BasketActivity.class, 20,
                screen -> ((RecyclerView) screen.findViewById(R.id.recycler_basket)).getAdapter().getItemCount() == 1);
        // Both values are read before Checkout opens, so they can be compared with the server
        // order that Checkout leads to.
        String shown = text(basket, R.id.text_product_count), total = text(basket, R.id.text_basket_total);
        basket.findViewById(R.id.button_checkout).performClick();
        CheckoutActivity checkout = start.follow(CheckoutActivity.class, 30);

        JsonObject order = start.backend.lastOrder();
        items = order.getAsJsonArray("order_products");
        assertEquals(1, items.size());
        // The id is the same as before the quantity change, so the server updated the print rather
        // than replacing it.
        assertEquals(print, items.get(0).getAsJsonObject().get("order_product_id").getAsLong());
        assertEquals("2", shown);
        // quantity follows the plus and minus taps, while prints_count stays at the two photos
        // chosen.
        assertEquals(2, items.get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(2, items.get(0).getAsJsonObject().get("prints_count").getAsInt());
        JsonObject shipping = items.get(0).getAsJsonObject().getAsJsonObject("shipping");
        // The server keeps the delivery method that basket() picked by position, whichever method
        // sits there in the list.
        assertEquals(delivery, shipping.get("name").getAsString());
        // The app's own basket_items table holds exactly one row, and its shipping id matches the
        // server's.
        assertEquals(Arrays.asList(shipping.get("id").getAsString()),
                AppStart.rows("SELECT basket_items_shipping_id FROM basket_items"));
        // The server's total must appear formatted as the basket shows it. For example, a total of
        // 12.5 must appear as £12.50 under the en-GB locale.
        assertEquals(String.format("£%.2f", order.get("total").getAsDouble()), total);
        assertEquals(total, text(checkout, R.id.checkout_text_total));
    }

    @Test
    public void checkoutShowsItsErrorsThePromoTotalTheBackendComputesAndItsUnpaidAnswerForTheAccountsCard() throws Exception {
        Activity home = start.run(HomeActivity.class, 60);
        // Signs in through the side menu first, so the basket and the card below belong to a
        // signed-in account.
        home.findViewById(R.id.button_smile).performClick();
        SideMenuActivity menu = start.follow(SideMenuActivity.class, 20);
        type(menu, R.id.edit_text_email, "demo@printstudio.example");
        type(menu, R.id.edit_text_password, "demo1234");
        menu.findViewById(R.id.button_sign_in).performClick();
        // The menu counts as signed in once its payment details entry appears, and the test then
        // goes back to Home.
        start.follow(SideMenuActivity.class, 20, screen -> screen.findViewById(R.id.container_payment_details) != null).onBackPressed();
        basket(start.follow(HomeActivity.class, 20)).findViewById(R.id.button_checkout).performClick();
        // An e-mail without a domain, so pressing next shows Checkout's e-mail error.
        CheckoutActivity checkout = recipient(start.follow(CheckoutActivity.class, 30), "sam@");

        checkout.findViewById(R.id.checkout_button_next).performClick();
        assertEquals("Please enter a valid email", text(checkout, R.id.checkout_text_view_email_error));
        type(checkout, R.id.checkout_edit_text_email, "sam@example.com");
        // promo waits on the view that answers. Here that is the invalid-code text; for an
        // accepted code it is the discount price.
        promo(checkout, "BOGUS", R.id.text_invalid_promocode);
        assertEquals("Invalid promo code", text(checkout, R.id.text_invalid_promocode));
        promo(checkout, "WELCOME10", R.id.text_discount_price);
        // After WELCOME10 the server order carries the code. The screen must show the server's
        // discount and total rather than figures of its own, for example a discount of 2.5 as
        // -£2.50.
        JsonObject order = start.backend.lastOrder();
        assertEquals("WELCOME10", order.get("discount_code").getAsString());
        assertEquals(String.format("-£%.2f", order.get("discount").getAsDouble()), text(checkout, R.id.text_discount_price));
        assertEquals(String.format("£%.2f", order.get("total").getAsDouble()), text(checkout, R.id.checkout_text_total));

        // A saved card and accepted terms let next reach payment. This test never sets payments to
        // succeed.
        card(start, checkout).findViewById(R.id.checkout_switch_accept).performClick();
        checkout.findViewById(R.id.checkout_button_next).performClick();
        // Stays on Checkout until message() returns the unpaid answer.
        start.follow(CheckoutActivity.class, 20, screen -> message() != null);
        assertEquals("The payment was not taken, so the order is not paid. Please try again.", message());
        // The refused payment leaves the server order pending.
        assertEquals("pending", start.backend.lastOrder().get("status").getAsString());
    }

    @Test
    public void aPaidOrderShowsItsNumberAndItsPhotosAreUploadedThenHome() throws Exception {
        basket(start.run(HomeActivity.class, 60)).findViewById(R.id.button_checkout).performClick();
        // The recipient is typed before card() leaves for the payment screen. card() returns the
        // Checkout screen it comes back to.
        CheckoutActivity checkout = card(start, recipient(start.follow(CheckoutActivity.class, 30), "sam@example.com"));
        promo(checkout, "CANVAS5", R.id.text_discount_price);
        assertTrue(checkout.findViewById(R.id.layout_payment_method).isShown());
        checkout.findViewById(R.id.checkout_switch_accept).performClick();
        // Payments succeed only from here, right before next, so every earlier server call got
        // unpaid answers.
        start.backend.setPaymentsSucceed(true);
        checkout.findViewById(R.id.checkout_button_next).performClick();

        ThankYouActivity thanks = start.follow(ThankYouActivity.class, 20);
        JsonObject order = start.backend.lastOrder();
        // The thank-you screen shows the server's order number; for example, number 100001 reads
        // Order #100001.
        assertEquals("Order #" + order.get("order_number").getAsLong(), text(thanks, R.id.text_order_number));
        // Home follows the thank-you screen, and by then the order is received and the photos are
        // on the print.
        start.follow(HomeActivity.class, 30);
        order = start.backend.lastOrder();
        assertEquals("received", order.get("status").getAsString());
        // Index 1 is the print, because the voucher comes first. images_count 2 means both photos
        // reached it.
        assertEquals(2, order.getAsJsonArray("order_products").get(1).getAsJsonObject().get("images_count").getAsInt());
        // The counter is read from the thank-you screen object after the screen was left, and it
        // shows both uploads done.
        assertEquals("2/2", text(thanks, R.id.text_view_thank_counter));
        // The upload is also requested under the app's image upload sync authority.
        assertTrue(start.syncs.contains(thanks.getString(R.string.image_upload_sync_authority)));
    }

    /**
     * From Home: a £25 gift voucher, then Photo prints with both photos of the device's Camera album, to a UK address by
     * the delivery method not listed first (the order of the list may change), whose name is kept in {@link #delivery}.
     */
    private BasketActivity basket(Activity home) throws Exception {
        // voucher() ends on the basket, and going back returns to this Home.
        voucher(start, home).onBackPressed();

        ((RecyclerView) home.findViewById(R.id.recycler_home)).scrollToPosition(0);
        click(start.follow(HomeActivity.class, 20).getWindow().getDecorView(), "Photo prints");
        click(start.follow(ProductDetailsListActivity.class, 20).getWindow().getDecorView(), "Create");
        GalleryActivity gallery = start.follow(GalleryActivity.class, 20);
        // PhotosJobTest.preview opens the Camera album with its 2 photos, and both then go to the
        // basket.
        click(PhotosJobTest.preview(start, gallery, "Camera", 2).getWindow().getDecorView(), "Add to basket");
        // The print needs a delivery address before the basket can show it with a recipient's
        // name.
        click(start.follow(BasketActivity.class, 20).getWindow().getDecorView(), "Add address");

        NewAddressActivity address = start.follow(NewAddressActivity.class, 20);
        type(address, R.id.edit_text_recipient_first_name, "Alex");
        type(address, R.id.edit_text_recipient_last_name, "Jones");
        type(address, R.id.edit_text_address_first_line, "1 High Street");
        type(address, R.id.edit_text_city_town, "London");
        type(address, R.id.edit_text_postcode_zip, "N1 1AA");
        // Opens the country list as a dialog and accepts its current choice with the positive
        // button.
        address.findViewById(R.id.edit_text_country).performClick();
        start.follow(NewAddressActivity.class, 20, screen -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the shipping method list has laid out a view at position 1.
        address = start.follow(NewAddressActivity.class, 20, screen ->
                ((RecyclerView) screen.findViewById(R.id.recycler_shipping_method)).getLayoutManager().findViewByPosition(1) != null);
        // The method at position 1 is used rather than the first. Its name is read from the row,
        // so the test holds whichever method sits second.
        View second = ((RecyclerView) address.findViewById(R.id.recycler_shipping_method)).getLayoutManager().findViewByPosition(1);
        delivery = ((TextView) second.findViewById(R.id.text_delivery_title)).getText().toString();
        second.findViewById(R.id.layout_button_choose).performClick();
        address.findViewById(R.id.button_save_address).performClick();
        // The saved address shows the first and last names joined, as Alex Jones.
        return start.follow(BasketActivity.class, 20, screen -> AppStart.find(screen.getWindow().getDecorView(), "Alex Jones") != null);
    }

    /** From Home: a £25 gift voucher to Robin, for today, in the basket. */
    static BasketActivity voucher(AppStart start, Activity home) throws Exception {
        // The voucher entry is the last row of Home's list. The list is scrolled to it and the
        // main looper idled, so the row is laid out before it is clicked by its price text.
        RecyclerView rows = home.findViewById(R.id.recycler_home);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        click(home.getWindow().getDecorView(), "From £25.00");
        GiftVoucherActivity voucher = start.follow(GiftVoucherActivity.class, 20);
        type(voucher, R.id.edit_text_recipient_name, "Robin");
        type(voucher, R.id.edit_text_email, "robin@example.com");
        voucher.findViewById(R.id.text_date).performClick();
        // The date picker's positive button accepts the date the picker opens on.
        tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        voucher.findViewById(R.id.button_add_to_basket).performClick();
        // Adding the voucher opens the basket.
        return start.follow(BasketActivity.class, 20);
    }

    /**
     * Fills Checkout's contact fields with Sam Smith and a phone number. The e-mail comes from the
     * caller so a test can pass an invalid one, and the same screen is returned for chaining.
     */
    static CheckoutActivity recipient(CheckoutActivity checkout, String email) {
        type(checkout, R.id.checkout_edit_text_recipient_first_name, "Sam");
        type(checkout, R.id.checkout_edit_text_recipient_last_name, "Smith");
        type(checkout, R.id.checkout_edit_text_email, email);
        type(checkout, R.id.checkout_edit_text_phone, "07700900123");
        return checkout;
    }

    /** Adds a card, its security code starting with 0, from Checkout's "add payment method", the Stripe stand-in approving it, and is back. */
    static CheckoutActivity card(AppStart start, CheckoutActivity checkout) throws Exception {
        // The app payment entry opens the payment details screen.
        checkout.findViewById(R.id.checkout_linear_Layout_app_payment).performClick();
        PaymentDetailsActivity payment = start.follow(PaymentDetailsActivity.class, 20);
        // A 16-digit card number. The payments list later shows it masked to its last four digits.
        type(payment, R.id.edit_text_card_number, "4242424242424242");
        payment.findViewById(R.id.text_expiry_month).performClick();
        // pick chooses by position in the list that each expiry tap opens: the first month, then
        // the second year.
        pick(0);
        payment.findViewById(R.id.text_expiry_year).performClick();
        pick(1);
        type(payment, R.id.edit_text_cvc, "012");
        // Approval is turned on right before saving, and tearDown turns it off.
        Stripe.setCardsApproved(true);
        payment.findViewById(R.id.button_save_card).performClick();
        // Saving returns to a Checkout screen, and that screen is the one handed back.
        checkout = start.follow(CheckoutActivity.class, 20);
        assertTrue(texts(checkout.findViewById(R.id.recycler_payments)).contains("**** 4242"));
        return checkout;
    }

    /** Types a promo code and presses the keyboard's Done, until the screen shows its answer in the view given. */
    private void promo(CheckoutActivity checkout, String code, int answer) throws Exception {
        EditText field = checkout.findViewById(R.id.checkout_edit_text_promo_code);
        // setText followed by the Done action submits the code. The call returns only after the
        // answer view named by the caller is shown.
        field.setText(code);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        start.follow(CheckoutActivity.class, 20, screen -> screen.findViewById(answer).isShown());
    }

    /** The shown row of a list that holds the text. */
    private static View row(RecyclerView rows, String text) {
        // Only the rows the RecyclerView currently holds as children are searched, so a row
        // scrolled out of view is not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppStart.find(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        // The failure lists every text in the list to show what was there.
        throw new AssertionError("No row with \"" + text + "\" in " + texts(rows));
    }

}
