/*
 * Drives the started app through the side menu's account screens against the backend the AppStart
 * rule brings up for each test. It checks both what the screens show and what the backend stored.
 * Before each test an account is registered straight through the backend's route, so signing in
 * needs no sign-up screens. Each step taps or types, then follow runs the host until the expected
 * screen is on top and, where one is given, a condition holds, failing after the given seconds.
 */
package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.fragment;
import static com.taltaria.photoprinting.AppStart.tap;
import static com.taltaria.photoprinting.AppStart.text;
import static com.taltaria.photoprinting.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltaria.photoprinting.presentation.ui.address.address_book.AddressBookActivity;
import com.taltaria.photoprinting.presentation.ui.address.new_address.NewAddressActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in.SignInFragment;
import com.taltaria.photoprinting.presentation.ui.user_details.UserDetailsActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Addresses, my details and sign out, from the side menu of the started app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * The account registered in setUp. addresses() reads this account, so after the email changes
     * the details test looks the account up by its new email.
     */
    private static final String EMAIL = "nora@example.com";

    /**
     * JUnit runs the rule's before() ahead of setUp, so start.backend is already running when
     * register() posts to it.
     */
    @Rule
    public final AppStart start = new AppStart();
    /** What would end the app on a device: errors reaching the main thread's handler. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Errors reaching this thread's uncaught-exception handler are recorded in crashes instead
        // of ending the run; the address test asserts none arrived.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        register();
    }

    @After
    public void tearDown() {
        // Runs what the main looper still has queued before the handler is removed, so errors from
        // the test's last taps are still recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    @Test
    public void addressesSavedSignedInAreListedAndOneIsDeletedOnTheBackendAndOnScreen() throws Exception {
        SideMenuActivity menu = start.signIn(start.openMenu(), EMAIL, "secret12");
        tap(fragment(menu).getView().findViewById(R.id.container_address_book));
        // After this tap the test expects the new-address form on top, before any address is
        // saved.
        NewAddressActivity form = start.follow(NewAddressActivity.class, 20);
        // Empty city first: the save must be refused with a city error, and the same form is saved
        // once the city is typed.
        fill(form, "Ann", "Ray", "");
        tap(form.findViewById(R.id.button_save_address));
        assertFalse(text(form, R.id.text_view_city_town_error).isEmpty());
        type(form, R.id.edit_text_city_town, "Bath");
        tap(form.findViewById(R.id.button_save_address));
        // The second save leads to the book; addAddress adds a second address through its add
        // button, and the list is read from the book it returns.
        RecyclerView list = addAddress(start.follow(AddressBookActivity.class, 20), "Bob").findViewById(R.id.recycler_view_saved_addresses);
        // On screen the later address is listed first, while the backend array keeps the earlier
        // one first.
        assertEquals("Bob Ray|Ann Ray", listed(list));
        assertEquals("[\"Ann\",\"Bob\"]", names(addresses()));

        // Deletes the entry at position 0, the later address. The follow waits until both the list
        // and the backend hold exactly one address.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_delete_title));
        start.follow(AddressBookActivity.class, 20, book -> list.getAdapter().getItemCount() == 1 && addresses().size() == 1);

        assertEquals("Ann Ray", listed(list));
        assertEquals("[\"Ann\"]", names(addresses()));
        // No error reached the thread's handler during the whole flow.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void signOutSendsEachLocalAddressOnceAndShowsNoSignedInData() throws Exception {
        // The first address is saved before signing in; the second is saved while signed in.
        SideMenuActivity menu = start.openMenu();
        tap(menu.findViewById(R.id.container_address_book));
        fill(start.follow(NewAddressActivity.class, 20), "Ann", "Ray", "Bath");
        tap(start.top().findViewById(R.id.button_save_address));
        start.follow(AddressBookActivity.class, 20).onBackPressed();
        start.signIn(start.follow(SideMenuActivity.class, 20), EMAIL, "secret12");
        tap(fragment(menu).getView().findViewById(R.id.container_address_book));
        addAddress(start.follow(AddressBookActivity.class, 20), "Bob").onBackPressed();
        start.follow(SideMenuActivity.class, 20);

        tap(menu.findViewById(R.id.logout));
        // Confirms the sign-out dialog with its positive button, then waits until the menu shows
        // the sign-in form again.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        start.follow(SideMenuActivity.class, 20, screen -> fragment(screen) instanceof SignInFragment);

        // Two entries in this order: the address saved signed in, then the one saved before
        // sign-in. The count shows neither was stored twice.
        assertEquals("[\"Bob\",\"Ann\"]", names(addresses()));
        assertFalse(((Toolbar) menu.findViewById(R.id.toolbar)).getTitle().toString().contains(EMAIL));
        // Signed out, the address-book entry is expected to open the new-address form. The book it
        // passed through is second from the top of the shown screens, and its list must be empty.
        tap(menu.findViewById(R.id.container_address_book));
        start.follow(NewAddressActivity.class, 20);
        AddressBookActivity book = (AddressBookActivity) start.screens.get(start.screens.size() - 2);
        assertEquals("", listed(book.findViewById(R.id.recycler_view_saved_addresses)));
    }

    @Test
    public void myDetailsShowsAndSavesEachFieldInItsOwnField() throws Exception {
        SideMenuActivity menu = start.signIn(start.openMenu(), EMAIL, "secret12");
        tap(fragment(menu).getView().findViewById(R.id.container_my_details));
        UserDetailsActivity details = start.follow(UserDetailsActivity.class, 20);
        // The trailing empty part is the phone, blank because registration sent none.
        assertEquals("Nora|Quinn|" + EMAIL + "|", fields(details));

        // An empty first name and a phone containing letters must each show an error after the
        // save.
        type(details, R.id.edit_text_first_name, "");
        type(details, R.id.edit_text_phone, "12ab");
        tap(details.findViewById(R.id.button_save_changes));
        assertFalse(text(details, R.id.text_view_first_name_error).isEmpty());
        assertFalse(text(details, R.id.text_view_phone_error).isEmpty());
        type(details, R.id.edit_text_first_name, "Nina");
        type(details, R.id.edit_text_last_name, "Quist");
        type(details, R.id.edit_text_email, "nina@example.com");
        type(details, R.id.edit_text_phone, "07700900123");
        // The phone error must already be cleared once a valid number is typed, before any save.
        assertEquals("", text(details, R.id.text_view_phone_error));
        tap(details.findViewById(R.id.button_save_changes));
        // Waits until the backend account, looked up by the new email, stores the phone, so the
        // save has gone through before the screen is left.
        start.follow(UserDetailsActivity.class, 20,
                screen -> "07700900123".equals(string(start.backend.account("nina@example.com"), "phone")));
        details.onBackPressed();
        start.follow(SideMenuActivity.class, 20);

        // Reopening the screen must show each saved value in its own field, and the backend must
        // hold the new names under name and surname.
        tap(fragment(menu).getView().findViewById(R.id.container_my_details));
        assertEquals("Nina|Quist|nina@example.com|07700900123", fields(start.follow(UserDetailsActivity.class, 20)));
        JsonObject account = start.backend.account("nina@example.com");
        assertEquals("Nina|Quist", string(account, "name") + "|" + string(account, "surname"));
    }

    /** Adds an address from the book's add button; the book it returns to. */
    private AddressBookActivity addAddress(AddressBookActivity book, String firstName) throws Exception {
        tap(book.findViewById(R.id.text_view_add_address));
        NewAddressActivity form = start.follow(NewAddressActivity.class, 20);
        fill(form, firstName, "Ray", "York");
        tap(form.findViewById(R.id.button_save_address));
        return start.follow(AddressBookActivity.class, 20);
    }

    /** The first country of the picker and the given names and city, with a first line and a postcode. */
    private void fill(NewAddressActivity form, String firstName, String lastName, String city) throws Exception {
        type(form, R.id.edit_text_recipient_first_name, firstName);
        type(form, R.id.edit_text_recipient_last_name, lastName);
        type(form, R.id.edit_text_address_first_line, "1 High St");
        type(form, R.id.edit_text_city_town, city);
        type(form, R.id.edit_text_postcode_zip, "AB1 2CD");
        tap(form.findViewById(R.id.edit_text_country));
        // Tapping the country field shows a dialog over the same form; follow lets the host settle
        // before the dialog's positive button is tapped.
        start.follow(NewAddressActivity.class, 20);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * The four field values in first name, last name, email and phone order, joined with '|', so
     * one equality checks all of them and their positions.
     */
    private static String fields(Activity details) {
        return text(details, R.id.edit_text_first_name) + "|" + text(details, R.id.edit_text_last_name) + "|"
                + text(details, R.id.edit_text_email) + "|" + text(details, R.id.edit_text_phone);
    }

    /** The recipient of each listed address, in order. */
    private static String listed(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text_view_recipient_name)).getText().toString());
        }
        return String.join("|", names);
    }

    private JsonArray addresses() {
        return start.backend.account(EMAIL).getAsJsonArray("addresses");
    }

    private static String names(JsonArray addresses) {
        JsonArray names = new JsonArray();
        // Keeps only each address's name, as a JSON array string like ["A","B"], so one comparison
        // checks both count and order.
        addresses.forEach(address -> names.add(address.getAsJsonObject().get("name")));
        return names.toString();
    }

    private static String string(JsonObject object, String key) {
        // Null for a missing account or a JSON-null value, so the follow predicate can run before
        // the phone is stored.
        return object == null || object.get(key).isJsonNull() ? null : object.get(key).getAsString();
    }

    /** The user as a client makes one: the backend's sign-up route. */
    private void register() throws Exception {
        // Posts the registration JSON straight to the backend's user-register route. The 200 check
        // fails setUp, and so the test, if the account was not created.
        HttpURLConnection connection = (HttpURLConnection) new URL(start.backend.baseUrl() + "user-register").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"name\":\"Nora\",\"surname\":\"Quinn\",\"email\":\"" + EMAIL
                    + "\",\"password\":\"secret12\",\"accept_terms\":true}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
