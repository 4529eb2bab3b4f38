/*
 * Checks how past orders reach a user who signs in: setUp acts as a shop client over HTTP, opening
 * a session, logging in, saving an address and placing two paid print orders, of which only the
 * first gets an uploaded photo. The tests then sign in through the side menu and read the orders
 * table, the order list, the tracking page and the basket that a reorder fills. Every later
 * assertion compares against the order numbers and the photo URL that setUp keeps in fields. All
 * HTTP goes through send; call and upload only build its body.
 */
package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.text.format.DateFormat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltaria.photoprinting.presentation.ui.address.SaveAddressBasketType;
import com.taltaria.photoprinting.presentation.ui.address.address_book.AddressBookActivity;
import com.taltaria.photoprinting.presentation.ui.order.order_history.OrderHistoryActivity;
import com.taltaria.photoprinting.presentation.ui.order.web_screen.WebScreenActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Sign in with past orders, and order history: a user who ordered twice before signs in, sees both orders, tracks the shipped one and orders it again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderHistoryJobTest {

    private static final String EMAIL = "demo@printstudio.example";
    /**
     * JSON members without braces, so the same text serves as the body of user-add-address and as
     * each order's recipient_address object.
     */
    private static final String ADDRESS = "\"name\":\"Dana\",\"surname\":\"Demo\",\"address1\":\"1 High Street\",\"city\":\"London\","
            + "\"postcode\":\"N1 1AA\",\"country_iso_code\":\"GB\"";

    @Rule
    public final AppStart start = new AppStart();
    /**
     * Order number of the first order, the one with a photo.
     */
    private long shipped;
    private long received;
    /**
     * URL the shop returned for the uploaded photo; a reorder must carry it into the basket.
     */
    private String photo;

    @Before
    public void setUp() throws Exception {
        start.backend.setPaymentsSucceed(true);
        // With shipping after zero minutes, the order with a photo reads Shipped in the list while
        // the one without it stays Received.
        start.backend.setShipAfterMinutes(0);
        // session-start is the only call made without a token; the access_token in its data
        // authorises every later call.
        String token = call(null, "session-start", "{\"public_key\":\"YOUR_PUBLIC_KEY\"}").getAsJsonObject("data").get("access_token").getAsString();
        call(token, "user-login", "{\"username\":\"" + EMAIL + "\",\"password\":\"demo1234\"}");
        call(token, "user-add-address", "{" + ADDRESS + "}");
        // Placed in this order, the shipped order gets the lower id, so the orders query sorts it
        // first while the history list shows it second.
        shipped = placeOrder(token, true);
        received = placeOrder(token, false);
    }

    @Test
    public void aUserWithPastOrdersSignsInFromTheSideMenuAndTheirHistoryIsKept() throws Exception {
        SideMenuActivity menu = signIn();

        assertTrue(menu.getSupportActionBar().getTitle().toString().contains(EMAIL));
        // After sign-in, both past orders must be in the local orders table, in ascending id.
        try (Cursor orders = query("SELECT order_id, product_category_name FROM orders ORDER BY order_id")) {
            assertEquals(2, orders.getCount());
            orders.moveToFirst();
            assertEquals(shipped, orders.getLong(0));
            assertEquals("Prints", orders.getString(1));
            orders.moveToNext();
            assertEquals(received, orders.getLong(0));
        }
    }

    @Test
    public void myOrdersListsBothTracksTheShippedOneAndReorderPutsItsItemAndPhotoInTheBasket() throws Exception {
        signIn().findViewById(R.id.container_my_orders).performClick();
        // Waits until the adapter holds both orders and both rows are laid out, since the checks
        // read the row views.
        OrderHistoryActivity history = start.follow(OrderHistoryActivity.class, 20,
                screen -> list(screen).getAdapter().getItemCount() == 2 && list(screen).getChildCount() == 2);

        View first = list(history).getChildAt(0), second = list(history).getChildAt(1);
        assertTrue(text(first, R.id.text_order_number).endsWith("#" + received));
        assertEquals("Received", text(first, R.id.text_order_status));
        // A received order shows no tracking button.
        assertEquals(View.GONE, first.findViewById(R.id.button_track_order).getVisibility());
        assertTrue(text(second, R.id.text_order_number).endsWith("#" + shipped));
        assertEquals("Shipped", text(second, R.id.text_order_status));
        // Both orders were placed in setUp, so each date shows as today in the device's medium
        // format.
        String today = DateFormat.getMediumDateFormat(history).format(new Date());
        assertEquals(today, text(first, R.id.text_order_date));
        assertEquals(today, text(second, R.id.text_order_date));

        second.findViewById(R.id.button_track_order).performClick();
        WebScreenActivity web = start.follow(WebScreenActivity.class, 20);
        // The tracking URL is the base URL with its /v2/common/ part replaced by /track/ and the
        // order number.
        assertEquals(start.backend.baseUrl().replace("/v2/common/", "/track/" + shipped),
                web.getIntent().getStringExtra("com.taltaria.photoprinting.extra_url"));
        web.onBackPressed();
        history = start.follow(OrderHistoryActivity.class, 20);

        // Row 1 is the shipped order, the one with a photo.
        list(history).getChildAt(1).findViewById(R.id.button_reorder).performClick();
        AddressBookActivity addresses = start.follow(AddressBookActivity.class, 30);
        // A default of -1 keeps a missing extra from matching any ordinal.
        assertEquals(SaveAddressBasketType.EDIT.ordinal(),
                addresses.getIntent().getIntExtra("com.pettersonapps.taltaria.save_basket_type_extra", -1));
        // The subquery takes the preview resource of the image tied to each basket item.
        try (Cursor basket = query("SELECT basket_items_product_id, basket_items_product_type, basket_items_product_size_id, "
                + "(SELECT image_transformations_preview_resource FROM image_transformations WHERE image_transformations_basket_item_id = basket_items_id) "
                + "FROM basket_items")) {
            assertEquals(1, basket.getCount());
            basket.moveToFirst();
            // Product id 1, type PRODUCT and size 11 match the item that placeOrder put in the
            // order.
            assertEquals(1, basket.getLong(0));
            assertEquals("PRODUCT", basket.getString(1));
            assertEquals(11, basket.getLong(2));
            assertEquals(photo, basket.getString(3));
        }
    }

    private SideMenuActivity signIn() throws Exception {
        return start.signIn(start.openMenu(), EMAIL, "demo1234");
    }

    /** As a client of the shop: one print order to a UK address, paid, with a photo uploaded or none yet. */
    private long placeOrder(String token, boolean withPhoto) throws Exception {
        // One gloss print of product 1 in size 11 with shipping_id 1 to the saved address; the
        // response data carries order_products and order_number.
        JsonObject order = call(token, "order-add-item", "{\"product_id\":1,\"product_size_id\":11,\"shipping_id\":1,\"quantity\":1,"
                + "\"prints_count\":1,\"finish\":\"GLOSS\",\"recipient_address\":{" + ADDRESS + "}}").getAsJsonObject("data");
        if (withPhoto) {
            long item = order.getAsJsonArray("order_products").get(0).getAsJsonObject().get("order_product_id").getAsLong();
            // The PNG is fetched from the backend's static photos path, built with the same base
            // URL swap.
            photo = upload(token, item, read(start.backend.baseUrl().replace("/v2/common/", "/static/photos/beach.png")));
        }
        // setUp told the backend to let payments succeed, so this checkout marks the order paid.
        call(token, "order-checkout", "{\"accept_terms\":true,\"name\":\"Dana\",\"surname\":\"Demo\",\"email\":\"" + EMAIL + "\","
                + "\"card_number\":\"4242424242424242\",\"card_exp_month\":12,\"card_exp_year\":2099,\"card_cvc\":123}");
        return order.get("order_number").getAsLong();
    }

    private JsonObject call(String token, String endpoint, String json) throws Exception {
        return send(token, endpoint, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Uploads the photo for the order's item as the app does, and returns the address the shop keeps it at. */
    private String upload(String token, long orderProductId, byte[] png) throws Exception {
        // The multipart body is written by hand: a text part naming the order product, then the
        // file part, then the closing boundary, which must not occur inside the PNG bytes.
        String boundary = "photo-boundary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"order_product_id[]\"\r\n\r\n" + orderProductId + "\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"beach.png\"\r\nContent-Type: image/png\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        body.write(png);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        // The returned URL is read from the first entry of the response's data array.
        return send(token, "image-upload", "multipart/form-data; boundary=" + boundary, body.toByteArray())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("url").getAsString();
    }

    /**
     * Every request is a POST; the Access-Token header is left out when token is null, as for
     * session-start.
     */
    private JsonObject send(String token, String endpoint, String type, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(start.backend.baseUrl() + endpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        if (token != null) {
            connection.setRequestProperty("Access-Token", token);
        }
        // The body is written and its stream closed before the response code is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        assertEquals(endpoint, 200, connection.getResponseCode());
        // The whole response is read as UTF-8 and parsed as one JSON object.
        return new JsonParser().parse(new String(read(connection.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] read(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1, and closes it even when reading
     * fails.
     */
    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler_view_orders);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
