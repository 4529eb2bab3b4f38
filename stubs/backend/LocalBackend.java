// Stand-in for the shop's REST backend, the two Instagram endpoints and Facebook's login dialog and Graph paths (those servers can't be reached here): real logic over its own state.
package localbackend;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Local stand-in for the app's REST shop backend ({@code /v2/common/}) and its two Instagram endpoints
 * ({@code /instagram/}), Facebook's login dialog and the Graph paths the app reads ({@code /facebook/}), written from the
 * app's API interfaces and models. Real logic over in-memory state;
 * the catalogue is read from seed.json at start. Binds to localhost only; URLs it hands out use its own address.
 * Run: {@code java -cp gson-2.8.5.jar stubs/backend/LocalBackend.java --port 8080 [--seed stubs/backend/seed.json]}
 */
public final class LocalBackend {
    static final Charset UTF8 = StandardCharsets.UTF_8;
    static final String API = "/v2/common/", IG = "/instagram/", CALLBACK = "/builder/instagram-callback";
    static final String WRONG_MD5 = "2c7e085b9baa00555fb6d8314a2573f1", DELETED_MD5 = "7d605eb0be3565ddf1c4e14cd7aea7ce";
    static final String[] TEXTS = {"name", "description", "strapline", "description_title", "detail_title", "size_title",
            "size_description", "shipping_title", "shipping_description", "packaging_title", "packaging_description",
            "customisation_title", "colour_pattern_title", "colour_pattern_description", "message_title", "message_description",
            "finish_title", "finish_description", "inspirational_title", "inspirational_description", "shop_title",
            "shop_description", "meta_title", "meta_description", "seo_text"};
    static final String[] CONTACT = {"name", "surname", "email", "phone"};
    static final String[] ADDR = {"name", "surname", "address1", "address2", "address3", "city", "county", "postcode"};
    static final String[] MEDIA_FIELDS = {"checksum", "order_product_id", "rotation_degrees", "zoom_factor", "crop_top_left_x",
            "crop_top_left_y", "crop_bottom_right_x", "crop_bottom_right_y", "media_quantity", "message_bottom",
            "message_bottom_colour", "message_bottom_font", "border_colour", "border_pattern_id", "cropped_manually", "custom_id"};
    static final Set<String> TEXT_MEDIA = new HashSet<>(Arrays.asList("checksum", "message_bottom", "message_bottom_colour",
            "message_bottom_font", "border_colour", "custom_id"));
    // The helpers need a session: the app starts one when its first sync is refused (SessionRetryObservable).
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("session-start", "session-end", "product-get", "user-register",
            "user-password-reset"));
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    static final Pattern IG_MEDIA = Pattern.compile("/static/instagram/\\d+-(\\d+)\\.png");
    static final String FB = "/facebook/";
    static final Pattern FB_MEDIA = Pattern.compile("/static/facebook/\\d+-(\\d+)x(\\d+)\\.png");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();

    interface Endpoint { JsonObject run(Session s, JsonObject in) throws IOException; }

    static final class Api extends RuntimeException {
        final int code; final JsonObject data;
        Api(int code, String message, JsonObject data) { super(message); this.code = code; this.data = data; }
    }

    static final class Session { String token, language, currency; Long userId, orderId; }

    static final class User {
        long id; String email, salt, hash, name, surname, phone, cardNumber; boolean subscribe; JsonObject card;
        final List<JsonObject> addresses = new ArrayList<>();
        void setPassword(String pw) { salt = hex(8); hash = sha256(salt + pw); }
        boolean hasPassword(String pw) { return pw != null && hash.equals(sha256(salt + pw)); }
    }

    static final class Order {
        long id; Long userId; String status = "pending", currency, cardLast4, deviceToken, firebaseToken, shippedDate;
        long placedAt, lastUpload; JsonObject discount, contact = new JsonObject();
        final List<Item> items = new ArrayList<>();
    }

    static final class Item {
        long id; JsonObject product, size, req; double price, shippingCost;
        final List<JsonObject> media = new ArrayList<>();
        boolean gift() { return "giftcard".equalsIgnoreCase(str(product, "type")); }
    }

    static final class Media { long id; String md5, ext; byte[] bytes; int width, height; }

    static final class Part { String name, filename, type; byte[] data; }

    static final class Reply {
        final int code; final String type; final byte[] body; String location;
        Reply(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final String host;
    private final JsonObject seed, cfg;
    private final Map<Long, JsonObject> products = new LinkedHashMap<>(), countries = new LinkedHashMap<>(),
            regions = new HashMap<>(), shipping = new LinkedHashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, Media> media = new HashMap<>();
    private final Set<String> igCodes = new HashSet<>(), igTokens = new HashSet<>();
    private final Set<String> fbTokens = new HashSet<>();
    private final List<String> mails = new ArrayList<>();
    private volatile boolean facebookSignIn;
    private final SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private volatile boolean paymentsSucceed;
    private List<Part> parts = Collections.emptyList();
    private long nextUser = 1, nextAddress = 1, nextOrder, nextItem = 1, nextMedia = 1, nextAttach = 1;

    private LocalBackend(int port, String seedText) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://localhost:" + server.getAddress().getPort();
        seed = new JsonParser().parse(seedText.replace("{base}", host)).getAsJsonObject();
        cfg = seed.getAsJsonObject("config");
        nextOrder = lng(cfg, "first_order_number", 100001);
        for (JsonElement e : seed.getAsJsonArray("products")) products.put(lng(e, "id", 0), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("countries")) countries.put(lng(e, "id", 0), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("regions")) regions.put(lng(e, "id", 0), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("shipping_methods")) shipping.put(lng(e, "id", 0), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(str(u, "email"), str(u, "password"), str(u, "name"), str(u, "surname"));
            user.phone = str(u, "phone");
        }
        placeholder(WRONG_MD5, "wrong-picture");
        placeholder(DELETED_MD5, "deleted-picture");
        registerEndpoints();
        pool = Executors.newFixedThreadPool(8);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on localhost:port (0 = any free port) with the default seed (see {@link #defaultSeed()}). */
    public static LocalBackend start(int port) throws IOException { return start(port, defaultSeed()); }

    static LocalBackend start(int port, Path seed) throws IOException { return new LocalBackend(port, new String(Files.readAllBytes(seed), UTF8)); }

    /** stubs/backend/seed.json under the working directory, else seed.json there. */
    static Path defaultSeed() {
        Path p = Paths.get("stubs/backend/seed.json");
        return Files.isRegularFile(p) ? p : Paths.get("seed.json");
    }

    public String baseUrl() { return host + API; }
    public String instagramBaseUrl() { return host + IG; }
    public String instagramAuthUrl() { return host + IG + "oauth/authorize/?client_id=" + str(cfg.getAsJsonObject("instagram"), "client_id") + "&response_type=code"; }
    public String facebookGraphUrl() { return host + FB + "graph"; }
    public String facebookLoginUrl() { return host + FB + "dialog/oauth"; }
    public void stop() { server.stop(0); pool.shutdownNow(); }

    /** Fulfilment stand-in, a test hook no HTTP route can reach: received orders with their photos ship after this many minutes. */
    public synchronized void setShipAfterMinutes(long minutes) { cfg.addProperty("ship_after_minutes", minutes); }

    /** Content stand-in, a test hook no HTTP route can reach: the shop's editors set a label's text in a language, as helper-get-labels then serves it. */
    public synchronized void setLabel(String language, String key, String text) { seed.getAsJsonObject("labels").getAsJsonObject(language).addProperty(key, text); }

    /** Sign-in stand-in, a test hook no HTTP route can reach: Facebook's login dialog answers as a user who declines until this signs the seed's user in. */
    public void setFacebookSignIn(boolean signIn) { facebookSignIn = signIn; }

    /** Billing stand-in, a test hook no HTTP route can reach: checkout payments answer unpaid until this makes them succeed. */
    public void setPaymentsSucceed(boolean succeed) { paymentsSucceed = succeed; }

    /** A read for tests, which no HTTP route offers without the user's session: the account with this e-mail (null if none), its address book included. */
    public synchronized JsonObject account(String email) {
        User u = userByEmail(email);
        if (u == null) return null;
        JsonObject a = new JsonObject();
        a.addProperty("name", u.name); a.addProperty("surname", u.surname); a.addProperty("email", u.email); a.addProperty("phone", u.phone);
        JsonArray book = new JsonArray();
        for (JsonObject x : u.addresses) book.add(x.deepCopy());
        a.add("addresses", book);
        return a;
    }

    public static void main(String[] args) throws IOException {
        int port = 8080; Path seedPath = defaultSeed();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--seed")) seedPath = Paths.get(args[i + 1]);
            else throw new IllegalArgumentException("usage: LocalBackend [--port N] [--seed PATH]");
        }
        LocalBackend b = start(port, seedPath);
        System.out.println("LocalBackend listening: " + b.baseUrl() + " (instagram: " + b.instagramBaseUrl() + ")");
    }

    // ---- HTTP plumbing ----------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Reply r;
            try {
                synchronized (this) { r = route(ex, body); }
            } catch (Api e) {
                JsonObject o = new JsonObject();
                o.addProperty("status_code", e.code);
                o.addProperty("error_message", e.getMessage());
                if (e.code == 422) { JsonArray a = new JsonArray(); a.add(e.getMessage()); o.add("errors", a); }
                if (e.data != null) o.add("data", e.data);
                // A refusal goes out as 200 with its code and text in the body, which the app's
                // BaseResponseInterceptor turns into a 422 carrying the text.
                r = json(e.code == 422 ? 200 : e.code, o);
            } catch (RuntimeException e) {
                e.printStackTrace();
                JsonObject o = new JsonObject();
                o.addProperty("status_code", 500);
                o.addProperty("error_message", "Server error: " + e);
                r = json(500, o);
            }
            if (r.location != null) ex.getResponseHeaders().set("Location", r.location);
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
            if (r.body.length > 0) ex.getResponseBody().write(r.body);
        } catch (IOException e) {
            System.err.println("LocalBackend: " + e);
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, byte[] body) throws IOException {
        String path = ex.getRequestURI().getPath();
        Headers h = ex.getRequestHeaders();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        if (path.startsWith(API)) return json(200, api(path.substring(API.length()), h.getFirst("Access-Token"), h.getFirst("Content-Type"), body));
        if (path.startsWith(IG)) return instagram(path.substring(IG.length()), query, h.getFirst("Content-Type"), body);
        if (path.startsWith(FB)) return facebook(path.substring(FB.length()), query);
        // Facebook photos are drawn at the width and height their name gives (fbPhoto).
        Matcher size = FB_MEDIA.matcher(path);
        if (size.matches()) return new Reply(200, "image/png", png(path, Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2))));
        if (path.startsWith("/static/") && path.endsWith(".png")) {
            // Instagram media are drawn square at the side their name and data give (igPhoto); other pictures at 160x120.
            Matcher side = IG_MEDIA.matcher(path);
            int width = side.matches() ? Integer.parseInt(side.group(1)) : 160, height = side.matches() ? width : 120;
            return new Reply(200, "image/png", png(path, width, height));
        }
        if (path.startsWith("/media/")) {
            String name = path.substring(7), md5 = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
            Media m = media.get(md5);
            if (m != null) return new Reply(200, "image/" + ("jpg".equals(m.ext) ? "jpeg" : m.ext), m.bytes);
        }
        if (path.equals(CALLBACK)) return new Reply(200, "text/html; charset=UTF-8",
                "<html><body><p>Instagram sign-in complete.</p></body></html>".getBytes(UTF8));
        throw new Api(404, "Not found: " + path, null);
    }

    private JsonObject api(String ep, String token, String contentType, byte[] body) throws IOException {
        Endpoint e = endpoints.get(ep);
        if (e == null) throw new Api(404, "Unknown endpoint " + ep, null);
        JsonObject in;
        parts = Collections.emptyList();
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parts = multipart(body, contentType);
            in = new JsonObject();
            for (Part p : parts) if (p.filename == null) in.addProperty(p.name, new String(p.data, UTF8));
        } else {
            String text = new String(body, UTF8).trim();
            try {
                JsonElement el = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
                check(el.isJsonObject(), "The request body must be a JSON object");
                in = el.getAsJsonObject();
            } catch (com.google.gson.JsonParseException x) { throw fail("The request body is not valid JSON"); }
        }
        Session s = token == null || token.isEmpty() ? null : sessions.get(token);
        if (s == null && !PUBLIC.contains(ep)) throw new Api(401, "Session expired", null);
        return e.run(s, in);
    }

    private void registerEndpoints() {
        endpoints.put("session-start", this::sessionStart);
        endpoints.put("session-end", (s, in) -> { if (s != null) sessions.remove(s.token); return ok(new JsonPrimitive(true)); });
        endpoints.put("user-set-currency", (s, in) -> { s.currency = currency(str(in, "currency_code"), str(cfg, "default_currency")); return new JsonObject(); });
        endpoints.put("user-set-language", (s, in) -> { s.language = language(str(in, "language_code"), str(cfg, "default_language")); return new JsonObject(); });
        endpoints.put("helper-get-countries", (s, in) -> ok(countryList()));
        endpoints.put("helper-get-currencies", (s, in) -> ok(seed.get("currencies")));
        endpoints.put("helper-get-languages", (s, in) -> ok(seed.get("languages")));
        endpoints.put("helper-get-labels", (s, in) -> ok(groups(seed.getAsJsonObject("labels"))));
        endpoints.put("helper-get-occasions", (s, in) -> ok(groups(seed.getAsJsonObject("occasions"))));
        endpoints.put("helper-get-discount-codes", (s, in) -> ok(discountCodes()));
        endpoints.put("helper-get-pages", (s, in) -> ok(pages()));
        endpoints.put("product-get", (s, in) -> ok(productList()));
        endpoints.put("user-register", (s, in) -> register(in));
        endpoints.put("user-login", this::login);
        endpoints.put("user-logout", (s, in) -> { s.userId = null; return ok(new JsonPrimitive(true)); });
        endpoints.put("user-get-details", this::userDetails);
        endpoints.put("user-update-details", this::updateDetails);
        endpoints.put("user-password-change", this::changePassword);
        endpoints.put("user-password-reset", (s, in) -> resetPassword(in));
        endpoints.put("user-address-book", this::addressBook);
        endpoints.put("user-add-address", this::addAddress);
        endpoints.put("user-update-address", this::updateAddress);
        endpoints.put("user-remove-address", this::removeAddress);
        endpoints.put("user-add-card", this::addCard);
        endpoints.put("user-get-card", (s, in) -> ok(user(s).card));
        endpoints.put("user-remove-card", (s, in) -> { User u = user(s); u.card = null; u.cardNumber = null; return ok(new JsonPrimitive(true)); });
        endpoints.put("order-get", (s, in) -> bucket(s, current(s, false)));
        endpoints.put("order-add-item", (s, in) -> addItem(s, in, false));
        endpoints.put("order-add-gift", (s, in) -> addItem(s, in, true));
        endpoints.put("order-update-item", (s, in) -> updateItem(s, in, false));
        endpoints.put("order-update-gift", (s, in) -> updateItem(s, in, true));
        endpoints.put("order-remove-item", this::removeItem);
        endpoints.put("order-add-discount", this::addDiscount);
        endpoints.put("order-remove-discount", (s, in) -> { Order o = pending(s); o.discount = null; return bucket(s, o); });
        endpoints.put("order-checkout", this::checkout);
        endpoints.put("order-get-media", this::orderMedia);
        endpoints.put("user-get-orders", this::orderHistory);
        endpoints.put("user-get-order-details", this::orderDetails);
        endpoints.put("image-upload", this::upload);
    }

    // ---- sessions and users -----------------------------------------------------------------------------------

    private JsonObject sessionStart(Session prev, JsonObject in) {
        check(str(cfg, "public_key").equals(str(in, "public_key")), "Unknown public key");
        if (prev != null) sessions.remove(prev.token);
        Session s = new Session();
        s.token = hex(16);
        s.language = language(str(in, "language"), prev != null ? prev.language : str(cfg, "default_language"));
        s.currency = currency(str(in, "currency"), prev != null ? prev.currency : str(cfg, "default_currency"));
        if (prev != null) { s.userId = prev.userId; s.orderId = prev.orderId; }
        sessions.put(s.token, s);
        JsonObject d = new JsonObject();
        d.addProperty("access_token", s.token);
        return ok(d);
    }

    private String language(String code, String fallback) {
        for (JsonElement l : seed.getAsJsonArray("languages")) if (str(l, "iso_code").equalsIgnoreCase(code)) return str(l, "iso_code");
        return fallback;
    }

    private String currency(String code, String fallback) {
        for (JsonElement c : seed.getAsJsonArray("currencies")) if (str(c, "code").equalsIgnoreCase(code)) return str(c, "code");
        return fallback;
    }

    private User newUser(String email, String password, String name, String surname) {
        User u = new User();
        u.id = nextUser++; u.email = email.trim().toLowerCase(Locale.ROOT); u.name = name; u.surname = surname;
        u.setPassword(password);
        users.put(u.id, u);
        return u;
    }

    private User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private User user(Session s) {
        User u = users.get(s.userId);
        check(u != null, "Please sign in");
        return u;
    }

    private JsonObject register(JsonObject in) {
        String email = str(in, "email"), pw = str(in, "password");
        check(!empty(str(in, "name")) && !empty(str(in, "surname")), "Please enter your first name and surname");
        check(email(email), "Please enter a valid e-mail address");
        check(pw != null && pw.length() >= 6, "The password must be at least 6 characters long");
        check(bool(in, "accept_terms"), "Please accept the terms and conditions");
        check(userByEmail(email) == null, "An account with this e-mail address already exists");
        newUser(email, pw, str(in, "name"), str(in, "surname")).subscribe = bool(in, "subscribe");
        return ok(new JsonPrimitive(true));
    }

    private JsonObject login(Session s, JsonObject in) {
        User u = userByEmail(str(in, "username"));
        check(u != null && u.hasPassword(str(in, "password")), "Invalid e-mail or password");
        s.userId = u.id;
        Order o = orders.get(s.orderId);
        if (o != null && o.status.equals("pending")) o.userId = u.id;
        return ok(new JsonPrimitive(true));
    }

    private JsonObject userDetails(Session s, JsonObject in) {
        User u = users.get(s.userId);
        check(u != null, "Not signed in");
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id); d.addProperty("name", u.name); d.addProperty("surname", u.surname);
        d.addProperty("email", u.email); d.addProperty("phone", u.phone);
        JsonObject r = d.deepCopy();
        r.add("data", d);
        return r;
    }

    private JsonObject updateDetails(Session s, JsonObject in) {
        User u = user(s);
        String email = str(in, "email");
        if (email != null) {
            check(email(email), "Please enter a valid e-mail address");
            User other = userByEmail(email);
            check(other == null || other == u, "An account with this e-mail address already exists");
            u.email = email.trim().toLowerCase(Locale.ROOT);
        }
        if (str(in, "name") != null) u.name = str(in, "name");
        if (str(in, "surname") != null) u.surname = str(in, "surname");
        if (str(in, "phone") != null) u.phone = str(in, "phone");
        return ok(new JsonPrimitive(true));
    }

    private JsonObject changePassword(Session s, JsonObject in) {
        User u = user(s);
        String old = str(in, "old_password"), pw = str(in, "new_password");
        check(u.hasPassword(old), "The current password is not correct");
        check(pw != null && pw.equals(str(in, "re_password")), "The new passwords do not match");
        check(pw.length() >= 6, "The password must be at least 6 characters long");
        u.setPassword(pw);
        return ok(new JsonPrimitive(true));
    }

    private JsonObject resetPassword(JsonObject in) {
        User u = userByEmail(str(in, "username"));
        check(u != null, "There is no account with this e-mail address");
        mail(u.email, "Password reset code: " + hex(12));
        return ok(new JsonPrimitive(true));
    }

    private void mail(String to, String text) {
        System.err.println("LocalBackend mail to " + to + ": " + text);
        mails.add(to + ": " + text);
    }

    /** The mail stand-in, a read for tests: each mail sent, as "to: text", in order. */
    public synchronized List<String> mails() { return new ArrayList<>(mails); }

    // ---- addresses and cards ----------------------------------------------------------------------------------

    private JsonObject addressBook(Session s, JsonObject in) {
        JsonArray a = new JsonArray();
        User u = users.get(s.userId);
        if (u != null) for (JsonObject x : u.addresses) a.add(x);
        return ok(a);
    }

    private JsonObject address(JsonObject in, boolean strict) {
        JsonObject c = countryByIso(str(in, "country_iso_code"));
        check(c != null, "Please choose a valid country");
        if (strict) for (String k : new String[]{"name", "address1", "city", "postcode"}) check(!empty(str(in, k)), "Please fill in the " + k + " field");
        JsonObject a = new JsonObject();
        for (String k : ADDR) a.addProperty(k, str(in, k));
        a.addProperty("country_id", lng(c, "id", 0));
        a.addProperty("country_iso_code", str(c, "iso_code"));
        return a;
    }

    private JsonObject addAddress(Session s, JsonObject in) {
        User u = user(s);
        JsonObject a = new JsonObject(), fields = address(in, true);
        a.addProperty("id", nextAddress++);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) a.add(e.getKey(), e.getValue());
        u.addresses.add(a);
        JsonObject d = new JsonObject();
        d.addProperty("address_id", lng(a, "id", 0));
        return ok(d);
    }

    private int addressIndex(User u, JsonObject in) {
        long id = lng(in, "address_id", -1);
        for (int i = 0; i < u.addresses.size(); i++) if (lng(u.addresses.get(i), "id", 0) == id) return i;
        throw fail("Address not found");
    }

    private JsonObject updateAddress(Session s, JsonObject in) {
        User u = user(s);
        int i = addressIndex(u, in);
        JsonObject a = u.addresses.get(i);
        for (Map.Entry<String, JsonElement> e : address(in, true).entrySet()) a.add(e.getKey(), e.getValue());
        JsonObject d = new JsonObject();
        d.addProperty("address_id", lng(a, "id", 0));
        return ok(d);
    }

    private JsonObject removeAddress(Session s, JsonObject in) {
        User u = user(s);
        u.addresses.remove(addressIndex(u, in));
        return ok(new JsonPrimitive(true));
    }

    private JsonObject addCard(Session s, JsonObject in) {
        User u = user(s);
        String number = digits(str(in, "number")), cvc = str(in, "cvc");
        int month = (int) lng(in, "exp_month", 0), year = year((int) lng(in, "exp_year", 0));
        String bad = cardError(number, month, year);
        check(bad == null, bad);
        check(cvc != null && cvc.trim().matches("\\d{3,4}"), "The card security code is not valid");
        check(!declined(number), "Your card was declined.");
        JsonObject c = new JsonObject();
        c.addProperty("id", "card_" + hex(12)); c.addProperty("brand", brand(number));
        c.addProperty("last4", number.substring(number.length() - 4));
        c.addProperty("exp_month", month); c.addProperty("exp_year", year);
        u.card = c; u.cardNumber = number;
        return ok(c);
    }

    /** A read for tests: the latest order as order-get answers it (its items, totals and status), or null. */
    public synchronized JsonObject lastOrder() {
        if (orders.isEmpty()) return null;
        Order o = new ArrayList<>(orders.values()).get(orders.size() - 1);
        Session s = new Session();
        s.currency = o.currency;
        return bucket(s, o).getAsJsonObject("data");
    }

    /** The card saved on the account of that email (user-add-card's answer), or null; read by tests. */
    public synchronized JsonObject savedCard(String email) {
        User u = userByEmail(email);
        return u == null ? null : u.card;
    }

    static int year(int y) { return y < 100 ? y + 2000 : y; }

    static String cardError(String number, int month, int year) {
        if (number == null || number.length() < 12 || number.length() > 19 || !luhn(number)) return "The card number is not valid";
        Calendar now = Calendar.getInstance();
        if (month < 1 || month > 12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) return "The card has expired or the expiry date is not valid";
        return null;
    }

    static boolean luhn(String n) {
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    static String brand(String n) {
        int p2 = Integer.parseInt(n.substring(0, 2)), p4 = Integer.parseInt(n.substring(0, 4));
        if (n.startsWith("4")) return "Visa";
        if ((p2 >= 51 && p2 <= 55) || (p4 >= 2221 && p4 <= 2720)) return "MasterCard";
        if (p2 == 34 || p2 == 37) return "American Express";
        return "Unknown";
    }

    private boolean declined(String number) {
        JsonArray list = cfg.getAsJsonArray("decline_card_numbers");
        if (list != null) for (JsonElement e : list) if (e.getAsString().equals(number)) return true;
        return false;
    }

    // ---- catalogue --------------------------------------------------------------------------------------------

    private JsonObject countryByIso(String iso) {
        if (iso == null) return null;
        for (JsonObject c : countries.values()) if (str(c, "iso_code").equalsIgnoreCase(iso.trim())) return c;
        return null;
    }

    private JsonArray countryList() {
        JsonArray a = new JsonArray();
        for (JsonObject c : countries.values()) {
            JsonObject o = c.deepCopy();
            o.addProperty("region_code", str(regions.get(lng(c, "region_id", 0)), "code"));
            a.add(o);
        }
        return a;
    }

    /** {key:{k:v,...}} becomes {key:[{k:v},...]}, the shape of labels and occasions. */
    static JsonObject groups(JsonObject src) {
        JsonObject out = new JsonObject();
        if (src != null) for (Map.Entry<String, JsonElement> g : src.entrySet()) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : g.getValue().getAsJsonObject().entrySet()) {
                JsonObject one = new JsonObject();
                one.add(e.getKey(), e.getValue());
                list.add(one);
            }
            out.add(g.getKey(), list);
        }
        return out;
    }

    private JsonArray discountCodes() {
        JsonArray a = new JsonArray();
        for (JsonElement d : seed.getAsJsonArray("discounts"))
            if ("global".equals(str(d, "scope")) && activeError(d.getAsJsonObject()) == null) a.add(discountJson(d.getAsJsonObject()));
        return a;
    }

    static JsonObject discountJson(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.remove("scope");
        if (!o.has("apply_discount_to")) o.add("apply_discount_to", new JsonArray());
        return o;
    }

    private JsonObject pages() {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> g : seed.getAsJsonObject("pages").entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement p : g.getValue().getAsJsonArray()) {
                JsonObject o = p.getAsJsonObject().deepCopy();
                o.remove("html");
                o.addProperty("content", str(p, "html").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"));
                list.add(o);
            }
            out.add(g.getKey(), list);
        }
        return out;
    }

    private JsonArray productList() {
        JsonObject costs = shippingCosts();
        JsonArray out = new JsonArray();
        for (JsonObject p : products.values()) {
            JsonObject o = p.deepCopy(), texts = p.has("texts") ? p.getAsJsonObject("texts") : new JsonObject();
            o.remove("texts");
            for (String k : TEXTS) if (!p.has(k)) o.addProperty(k, texts.has(k) ? str(texts, k) : "");
            for (String k : new String[]{"images", "options"}) if (!o.has(k)) o.add(k, new JsonArray());
            JsonArray discounts = new JsonArray(), sizes = new JsonArray();
            for (JsonElement d : seed.getAsJsonArray("discounts"))
                if ("product".equals(str(d, "scope")) && lng(d, "product_id", -1) == lng(p, "id", 0)) discounts.add(discountJson(d.getAsJsonObject()));
            o.add("discount", discounts);
            for (JsonElement se : p.getAsJsonArray("sizes")) {
                JsonObject s = se.getAsJsonObject().deepCopy(), prices = s.getAsJsonObject("price");
                JsonArray list = new JsonArray();
                for (JsonElement c : seed.getAsJsonArray("currencies")) {
                    JsonArray pr = prices.getAsJsonArray(str(c, "code"));
                    if (pr == null) continue;
                    JsonObject x = new JsonObject();
                    x.addProperty("price", pr.get(0).getAsDouble()); x.addProperty("extra_print_price", pr.size() > 1 ? pr.get(1).getAsDouble() : 0);
                    x.addProperty("currency_code", str(c, "code")); x.addProperty("currency_glyph", str(c, "glyph"));
                    list.add(x);
                }
                s.add("price", list);
                s.add("shipping_cost", "giftcard".equals(str(p, "type")) ? new JsonObject() : costs);
                if (!s.has("patterns")) s.add("patterns", new JsonObject());
                for (String k : new String[]{"portrait", "landscape"}) if (!s.getAsJsonObject("patterns").has(k)) s.getAsJsonObject("patterns").add(k, new JsonArray());
                s.addProperty("is_low_quality", false);
                sizes.add(s);
            }
            o.add("sizes", sizes);
            out.add(o);
        }
        return out;
    }

    /** {currency:{countryId:[methods of the country's region priced in that currency]}}. */
    private JsonObject shippingCosts() {
        JsonObject out = new JsonObject();
        for (JsonElement c : seed.getAsJsonArray("currencies")) {
            String cur = str(c, "code");
            JsonObject byCountry = new JsonObject();
            for (JsonObject country : countries.values()) {
                JsonArray list = new JsonArray();
                for (JsonObject m : shipping.values()) {
                    if (lng(m, "region_id", 0) != lng(country, "region_id", -1) || !m.getAsJsonObject("price").has(cur)) continue;
                    JsonObject x = new JsonObject();
                    x.addProperty("id", lng(m, "id", 0)); x.addProperty("name", str(m, "name")); x.addProperty("description", str(m, "description"));
                    x.addProperty("price", shipPrice(m, "price", cur)); x.addProperty("currency_code", cur);
                    x.addProperty("region_id", lng(m, "region_id", 0)); x.addProperty("region_name", str(regions.get(lng(m, "region_id", 0)), "name"));
                    x.addProperty("additional_product_price", shipPrice(m, "additional_product_price", cur));
                    list.add(x);
                }
                byCountry.add(String.valueOf(lng(country, "id", 0)), list);
            }
            out.add(cur, byCountry);
        }
        return out;
    }

    private double shipPrice(JsonObject method, String key, String cur) {
        JsonObject p = method.getAsJsonObject(key);
        JsonElement v = p.has(cur) ? p.get(cur) : p.get(str(cfg, "default_currency"));
        return v == null ? 0 : v.getAsDouble();
    }

    private JsonObject sizeOf(JsonObject product, long sizeId) {
        for (JsonElement s : product.getAsJsonArray("sizes")) if (lng(s, "id", 0) == sizeId) return s.getAsJsonObject();
        return null;
    }

    // ---- orders -----------------------------------------------------------------------------------------------

    private Order current(Session s, boolean newIfPlaced) {
        Order o = orders.get(s.orderId);
        if (o == null || (newIfPlaced && !o.status.equals("pending"))) {
            o = new Order();
            o.id = nextOrder++; o.userId = s.userId; o.currency = s.currency;
            orders.put(o.id, o);
            s.orderId = o.id;
        }
        return o;
    }

    private Order pending(Session s) {
        Order o = current(s, false);
        check(o.status.equals("pending"), "Order already placed");
        return o;
    }

    private Item item(Order o, long id) {
        for (Item i : o.items) if (i.id == id) return i;
        throw fail("This item is not in your order");
    }

    private Item validItem(JsonObject in, boolean gift) {
        JsonObject p = products.get(lng(in, "product_id", -1));
        check(p != null && (gift ? "giftcard" : "product").equalsIgnoreCase(str(p, "type")), gift ? "Unknown gift card" : "Unknown product");
        JsonObject size = sizeOf(p, lng(in, "product_size_id", -1));
        check(size != null, "Unknown size for this product");
        if (gift) {
            String email = str(in, "recipient_email");
            check(email(email), "Please enter a valid recipient e-mail address");
        } else {
            check(in.has("recipient_address") && in.get("recipient_address").isJsonObject(), "Please choose a delivery address");
            JsonObject addr = address(in.getAsJsonObject("recipient_address"), false), m = shipping.get(lng(in, "shipping_id", -1));
            JsonObject country = countries.get(lng(addr, "country_id", 0));
            check(m != null && lng(m, "region_id", 0) == lng(country, "region_id", -1), "This delivery option is not available for the chosen country");
            check(lng(in, "quantity", 0) >= 1, "Quantity must be at least 1");
            check(lng(in, "prints_count", 0) >= 1, "Please choose at least one print");
            String finish = str(in, "finish");
            check(finish == null || finish.equalsIgnoreCase("GLOSS") || finish.equalsIgnoreCase("SATIN"), "Unknown finish");
            in = in.deepCopy();
            in.add("recipient_address", addr);
        }
        Item it = new Item();
        it.product = p; it.size = size; it.req = in;
        return it;
    }

    private JsonObject addItem(Session s, JsonObject in, boolean gift) {
        Item it = validItem(in, gift);
        Order o = current(s, true);
        it.id = nextItem++;
        o.items.add(it);
        tokens(o, in);
        return bucket(s, o);
    }

    private JsonObject updateItem(Session s, JsonObject in, boolean gift) {
        Order o = pending(s);
        Item old = item(o, lng(in, "order_product_id", -1)), it = validItem(in, gift);
        it.id = old.id;
        it.media.addAll(old.media);
        o.items.set(o.items.indexOf(old), it);
        tokens(o, in);
        return bucket(s, o);
    }

    private static void tokens(Order o, JsonObject in) {
        if (str(in, "device_token") != null) o.deviceToken = str(in, "device_token");
        if (str(in, "firebase_token") != null) o.firebaseToken = str(in, "firebase_token");
    }

    private JsonObject removeItem(Session s, JsonObject in) {
        Order o = pending(s);
        o.items.remove(item(o, lng(in, "order_product_id", -1)));
        return bucket(s, o);
    }

    private JsonObject addDiscount(Session s, JsonObject in) {
        Order o = pending(s);
        String code = str(in, "code");
        JsonObject found = null;
        for (JsonElement d : seed.getAsJsonArray("discounts")) if (code != null && str(d, "code").equalsIgnoreCase(code.trim())) found = d.getAsJsonObject();
        check(found != null, "Invalid discount code");
        String bad = activeError(found);
        check(bad == null, bad);
        double subtotal = totals(o, orderCurrency(s, o))[0];
        check(subtotal >= dbl(found, "min_order_total"), "Minimum order not reached");
        o.discount = found;
        return bucket(s, o);
    }

    private String activeError(JsonObject d) {
        try {
            Date now = new Date();
            if ((str(d, "from") != null && now.before(dates.parse(str(d, "from")))) || (str(d, "to") != null && now.after(dates.parse(str(d, "to")))))
                return "Discount expired";
        } catch (ParseException e) { return "Discount expired"; }
        if (d.has("max_use_count") && lng(d, "use_count", 0) >= lng(d, "max_use_count", 0)) return "Discount expired";
        return null;
    }

    private String orderCurrency(Session s, Order o) { return o.status.equals("pending") ? s.currency : o.currency; }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    private double[] unitPrice(JsonObject size, String cur) {
        JsonObject p = size.getAsJsonObject("price");
        JsonArray a = p.has(cur) ? p.getAsJsonArray(cur) : p.getAsJsonArray(str(cfg, "default_currency"));
        return new double[]{a.get(0).getAsDouble(), a.size() > 1 ? a.get(1).getAsDouble() : 0};
    }

    /** Prices every item in cur and returns {subtotal, shipping, discount, total}. */
    private double[] totals(Order o, String cur) {
        double subtotal = 0, ship = 0, discount = 0;
        Set<String> paid = new HashSet<>();
        for (Item it : o.items) {
            double[] p = unitPrice(it.size, cur);
            if (it.gift()) it.price = p[0];
            else it.price = round((p[0] + p[1] * Math.max(0, lng(it.req, "prints_count", 1) - lng(it.size, "min_set", 0))) * lng(it.req, "quantity", 1));
            it.shippingCost = 0;
            JsonObject m = it.gift() ? null : shipping.get(lng(it.req, "shipping_id", -1));
            if (m != null) {
                JsonObject a = it.req.getAsJsonObject("recipient_address");
                String key = lng(m, "id", 0) + "|" + (str(a, "address1") + "|" + str(a, "postcode") + "|" + str(a, "country_iso_code")).toLowerCase(Locale.ROOT);
                it.shippingCost = shipPrice(m, paid.add(key) ? "price" : "additional_product_price", cur);
            }
            subtotal += it.price;
            ship += it.shippingCost;
        }
        JsonObject d = o.discount;
        if (d != null && activeError(d) == null && subtotal >= dbl(d, "min_order_total")) {
            long productId = "product".equals(str(d, "scope")) ? lng(d, "product_id", -1) : -1;
            for (JsonElement to : d.getAsJsonArray("apply_discount_to")) {
                double base = 0;
                for (Item it : o.items)
                    if (productId < 0 || lng(it.product, "id", 0) == productId) base += "shipping".equalsIgnoreCase(to.getAsString()) ? it.shippingCost : it.price;
                if (base <= 0 || !"percent".equalsIgnoreCase(str(d, "type")) && str(d, "currency_code") != null && !cur.equals(str(d, "currency_code"))) continue;
                discount += "percent".equalsIgnoreCase(str(d, "type")) ? base * dbl(d, "amount") / 100 : Math.min(base, dbl(d, "amount"));
            }
            discount = Math.min(discount, subtotal + ship);
        }
        return new double[]{round(subtotal), round(ship), round(discount), round(Math.max(0, subtotal + ship - discount))};
    }

    private JsonObject bucket(Session s, Order o) {
        String cur = orderCurrency(s, o);
        double[] t = totals(o, cur);
        JsonObject d = new JsonObject(), currency = new JsonObject();
        d.addProperty("order_number", o.id);
        d.addProperty("status", o.status);
        JsonArray list = new JsonArray();
        for (Item it : o.items) list.add(orderProduct(it));
        d.add("order_products", list);
        d.addProperty("subtotal", t[0]); d.addProperty("shipping", t[1]); d.addProperty("discount", t[2]); d.addProperty("total", t[3]);
        d.addProperty("vat", lng(cfg, "vat_percent", 0));
        d.addProperty("discount_code", o.discount == null ? null : str(o.discount, "code"));
        d.add("discount_details", o.discount == null ? JsonNull.INSTANCE : discountJson(o.discount));
        d.addProperty("card_last4", o.cardLast4);
        for (String k : CONTACT) d.addProperty(k, str(o.contact, k));
        for (JsonElement c : seed.getAsJsonArray("currencies"))
            if (str(c, "code").equals(cur)) { currency.addProperty("code", cur); currency.addProperty("glyph", str(c, "glyph")); }
        d.add("currency", currency);
        return ok(d);
    }

    private JsonObject orderProduct(Item it) {
        JsonObject p = it.product, z = it.size, r = it.req, o = new JsonObject();
        o.addProperty("order_product_id", it.id); o.addProperty("product_id", lng(p, "id", 0)); o.addProperty("product_size_id", lng(z, "id", 0));
        o.addProperty("product_name", str(p, "name")); o.addProperty("product_slug", str(p, "slug")); o.addProperty("product_type", str(p, "type"));
        o.addProperty("product_size_sku", str(z, "sku"));
        int w = (int) dbl(z, "width"), h = (int) dbl(z, "height");
        o.addProperty("product_size_width", w); o.addProperty("product_size_height", h);
        o.addProperty("orientation", w >= h ? "landscape" : "portrait");
        o.addProperty("bundle", bool(p, "bundle"));
        o.addProperty("min_set", String.valueOf(lng(z, "min_set", 1)));
        o.addProperty("prints_count", it.gift() ? 1 : lng(r, "prints_count", 1));
        o.addProperty("images_count", it.media.size());
        o.addProperty("quantity", it.gift() ? 1 : lng(r, "quantity", 1));
        o.addProperty("price", it.price);
        o.addProperty("finish", finish(it));
        o.addProperty("frame_colour", str(p, "frame_colour"));
        o.addProperty("format", str(p, "format"));
        o.addProperty("wrap_image", bool(p, "has_wrap_image"));
        for (String k : new String[]{"wrap_colour", "mount_colour", "mount_pattern", "message_top", "message_top_colour"}) o.add(k, JsonNull.INSTANCE);
        o.addProperty("message_top_font", str(p, "message_top_font"));
        JsonObject first = it.media.isEmpty() ? new JsonObject() : it.media.get(0);
        o.addProperty("message_bottom", str(first, "message_bottom"));
        o.addProperty("message_bottom_colour", str(first, "message_bottom_colour"));
        o.addProperty("message_bottom_font", str(first, "message_bottom_font") != null ? str(first, "message_bottom_font") : str(p, "message_bottom_font"));
        JsonArray colours = new JsonArray(), patterns = new JsonArray();
        for (JsonObject m : it.media) {
            if (str(m, "border_colour") != null) colours.add(str(m, "border_colour"));
            if (lng(m, "border_pattern_id", 0) != 0) patterns.add(str(m, "border_pattern_id"));
        }
        o.add("border_colours", colours); o.add("border_patterns", patterns);
        o.addProperty("has_message_top", bool(p, "has_message_top")); o.addProperty("has_message_bottom", bool(p, "has_message_bottom"));
        o.addProperty("media_app_id", it.media.isEmpty() ? "" : String.valueOf(lng(first, "media_app_id", 0)));
        o.addProperty("media_image_url", str(first, "url"));
        JsonObject addr = recipient(it);
        o.addProperty("recipient_name", it.gift() ? str(r, "recipient_name") : (nz(str(addr, "name")) + " " + nz(str(addr, "surname"))).trim());
        o.add("recipient_address", addr);
        JsonObject ship = new JsonObject(), m = it.gift() ? null : shipping.get(lng(r, "shipping_id", -1));
        ship.addProperty("id", m == null ? 0 : lng(m, "id", 0)); ship.addProperty("name", m == null ? "" : str(m, "name"));
        ship.addProperty("cost", it.shippingCost);
        o.add("shipping", ship);
        if (it.gift()) for (String k : new String[]{"recipient_email", "message", "occasion", "deliver_on", "pattern_id"}) o.addProperty(k, str(r, k));
        return o;
    }

    static String finish(Item it) { return str(it.req, "finish") != null ? str(it.req, "finish").toUpperCase(Locale.ROOT) : str(it.product, "finish"); }

    private JsonObject recipient(Item it) {
        if (!it.gift()) return it.req.getAsJsonObject("recipient_address").deepCopy();
        JsonObject a = new JsonObject();
        for (String k : ADDR) a.add(k, JsonNull.INSTANCE);
        a.addProperty("name", str(it.req, "recipient_name"));
        a.addProperty("country_id", 0); a.add("country_iso_code", JsonNull.INSTANCE);
        return a;
    }

    private JsonObject checkout(Session s, JsonObject in) {
        Order o = pending(s);
        check(!o.items.isEmpty(), "Your basket is empty");
        check(bool(in, "accept_terms"), "Please accept the terms and conditions");
        check(!empty(str(in, "name")), "Please enter your name");
        String email = str(in, "email");
        check(email(email), "Please enter a valid e-mail address");
        double[] t = totals(o, s.currency);
        User u = users.get(s.userId);
        String last4 = null;
        if (t[3] > 0) {
            String token = str(in, "stripe_token"), number;
            if (!empty(token)) {
                check(u != null && u.card != null && token.equals(str(u.card, "id")), "The saved card was not found");
                number = u.cardNumber;
            } else {
                number = digits(str(in, "card_number"));
                String bad = cardError(number, (int) lng(in, "card_exp_month", 0), year((int) lng(in, "card_exp_year", 0)));
                check(bad == null, bad);
                String cvc = str(in, "card_cvc");
                check(cvc != null && cvc.trim().matches("\\d{3,4}"), "The card security code is not valid");
            }
            check(!declined(number), "Your card was declined.");
            last4 = number.substring(number.length() - 4);
            if (!paymentsSucceed) {
                JsonObject d = new JsonObject();
                d.addProperty("order_id", o.id); d.addProperty("success", false);
                throw new Api(422, "The payment was not taken, so the order is not paid. Please try again.", d);
            }
        }
        if (u == null && bool(in, "register") && userByEmail(email) == null) {
            String pw = hex(6);
            u = newUser(email, pw, str(in, "name"), str(in, "surname"));
            u.phone = str(in, "phone"); u.subscribe = bool(in, "subscribe");
            mail(u.email, "Your account was created. Password: " + pw);
        }
        if (u != null) o.userId = u.id;
        o.status = "received"; o.placedAt = System.currentTimeMillis(); o.currency = s.currency; o.cardLast4 = last4;
        for (String k : CONTACT) o.contact.addProperty(k, str(in, k));
        if (o.discount != null && t[2] > 0) o.discount.addProperty("use_count", lng(o.discount, "use_count", 0) + 1);
        JsonObject d = new JsonObject();
        d.addProperty("order_id", o.id); d.addProperty("success", true);
        return ok(d);
    }

    /** Fulfilment: a received order ships once every product item has media and ship_after_minutes have passed. */
    private void tick() {
        long wait = lng(cfg, "ship_after_minutes", 10) * 60000L;
        for (Order o : orders.values()) {
            if (!o.status.equals("received")) continue;
            boolean ready = true;
            for (Item it : o.items) if (!it.gift() && it.media.isEmpty()) ready = false;
            if (ready && System.currentTimeMillis() - Math.max(o.placedAt, o.lastUpload) >= wait) {
                o.status = "shipped";
                o.shippedDate = dates.format(new Date());
            }
        }
    }

    private JsonObject orderHistory(Session s, JsonObject in) {
        tick();
        JsonArray a = new JsonArray();
        List<Order> list = new ArrayList<>(orders.values());
        Collections.reverse(list);
        if (s.userId != null) for (Order o : list) {
            if (o.status.equals("pending") || !s.userId.equals(o.userId)) continue;
            for (Item it : o.items) {
                JsonObject x = new JsonObject();
                x.addProperty("order_id", o.id); x.addProperty("order_product_id", it.id); x.addProperty("product_size_id", lng(it.size, "id", 0));
                x.addProperty("created_on", dates.format(new Date(o.placedAt))); x.addProperty("shipped_date", o.shippedDate);
                x.addProperty("status", o.status);
                x.addProperty("tracking_url", o.shippedDate == null ? null : host + "/track/" + o.id);
                x.addProperty("reorder", !it.media.isEmpty());
                a.add(x);
            }
        }
        return ok(a);
    }

    private JsonObject orderDetails(Session s, JsonObject in) {
        long id = lng(in, "order_product_id", -1);
        Item found = null;
        for (Order o : orders.values()) {
            if (!(Long.valueOf(o.id).equals(s.orderId) || (s.userId != null && s.userId.equals(o.userId)))) continue;
            for (Item it : o.items) if (it.id == id) found = it;
        }
        check(found != null, "Order item not found");
        JsonObject p = found.product, r = found.req, d = new JsonObject();
        d.addProperty("order_product_id", found.id); d.addProperty("product_id", lng(p, "id", 0));
        d.addProperty("product_size_id", lng(found.size, "id", 0)); d.addProperty("quantity", lng(r, "quantity", 1));
        d.addProperty("shipping_id", lng(r, "shipping_id", 0));
        d.addProperty("finish", finish(found));
        d.addProperty("frame_colour", str(p, "frame_colour")); d.add("mount_colour", JsonNull.INSTANCE); d.add("mount_pattern", JsonNull.INSTANCE);
        d.addProperty("wrap_image", bool(p, "has_wrap_image")); d.add("wrap_colour", JsonNull.INSTANCE); d.addProperty("format", str(p, "format"));
        d.add("recipient_address", recipient(found));
        JsonArray list = new JsonArray();
        for (JsonObject m : found.media) {
            JsonObject x = m.deepCopy();
            x.remove("order_product_id"); x.remove("custom_id"); x.remove("cropped_manually");
            for (String k : new String[]{"message_top", "message_top_colour", "message_top_font"}) x.add(k, JsonNull.INSTANCE);
            list.add(x);
        }
        d.add("media", list);
        return ok(d);
    }

    // ---- media ------------------------------------------------------------------------------------------------

    private void placeholder(String md5, String label) {
        Media m = new Media();
        m.id = nextMedia++; m.md5 = md5; m.ext = "png"; m.bytes = png(label, 640, 480); m.width = 640; m.height = 480;
        media.put(md5, m);
    }

    private JsonObject orderMedia(Session s, JsonObject in) {
        JsonArray a = new JsonArray();
        Order o = orders.get(s.orderId);
        if (o != null) for (Item it : o.items) for (JsonObject m : it.media) if (str(m, "custom_id") != null) a.add(str(m, "custom_id"));
        return ok(a);
    }

    private JsonObject upload(Session s, JsonObject in) throws IOException {
        Order o = current(s, false);
        JsonArray out = new JsonArray();
        Part file = null;
        for (Part p : parts) if (p.filename != null || "file".equals(p.name)) file = p;
        if (file != null) {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(file.data));
            check(img != null, "The file is not an image");
            Media m = new Media();
            m.md5 = md5(file.data);
            String ext = file.filename != null && file.filename.contains(".") ? file.filename.substring(file.filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT)
                    : file.type != null && file.type.contains("png") ? "png" : "jpg";
            m.ext = ext.replaceAll("[^a-z0-9]", ""); m.bytes = file.data; m.width = img.getWidth(); m.height = img.getHeight();
            if (media.containsKey(m.md5)) m = media.get(m.md5); else { m.id = nextMedia++; media.put(m.md5, m); }
            JsonObject fields = new JsonObject();
            for (String k : MEDIA_FIELDS) {
                String v = str(in, k + "[]");
                fields.add(k, v == null || v.equals("<null>") ? JsonNull.INSTANCE : typed(k, v));
            }
            JsonObject r = attach(o, lng(fields, "order_product_id", -1), m, fields, str(fields, "checksum"));
            check(bool(r, "is_success"), str(r, "message"));
            out.add(r);
        } else {
            int n = in.has("checksum") && in.get("checksum").isJsonArray() ? in.getAsJsonArray("checksum").size() : 0;
            check(n > 0, "No images in the request");
            for (int i = 0; i < n; i++) {
                JsonObject fields = new JsonObject();
                for (String k : MEDIA_FIELDS) {
                    JsonArray a = in.has(k) && in.get(k).isJsonArray() ? in.getAsJsonArray(k) : null;
                    fields.add(k, a != null && i < a.size() ? a.get(i) : JsonNull.INSTANCE);
                }
                String checksum = str(fields, "checksum");
                out.add(attach(o, lng(fields, "order_product_id", -1), checksum == null ? null : media.get(checksum.toLowerCase(Locale.ROOT)), fields, checksum));
            }
        }
        return ok(out);
    }

    static JsonElement typed(String key, String v) {
        if (TEXT_MEDIA.contains(key)) return new JsonPrimitive(v);
        try { return new JsonPrimitive(Long.parseLong(v.trim())); } catch (NumberFormatException e) { return new JsonPrimitive(v); }
    }

    private JsonObject attach(Order o, long orderProductId, Media m, JsonObject fields, String original) {
        JsonObject r = new JsonObject();
        Item it = null;
        for (Item i : o.items) if (i.id == orderProductId) it = i;
        r.addProperty("media_app_id", m == null || it == null ? 0 : m.id);
        String url = m == null ? null : host + "/media/" + m.md5 + "." + m.ext;
        r.addProperty("url", url); r.addProperty("thumb_url", url); r.addProperty("thumb_big_url", url);
        r.addProperty("thumb_scale", "1"); r.addProperty("checksum", m == null ? original : m.md5);
        r.addProperty("original", original);
        if (it == null || m == null) {
            r.addProperty("is_success", false); r.addProperty("is_low_quality", false);
            r.addProperty("message", it == null ? "Unknown order product" : "File not uploaded");
            return r;
        }
        double minW = dbl(it.size, "min_width"), minH = dbl(it.size, "min_height");
        boolean low = Math.max(m.width, m.height) < Math.max(minW, minH) || Math.min(m.width, m.height) < Math.min(minW, minH);
        JsonObject a = fields.deepCopy();
        for (String k : MEDIA_FIELDS) if (!TEXT_MEDIA.contains(k) && a.get(k).isJsonNull()) a.addProperty(k, 0);
        String customId = str(fields, "custom_id");
        for (int i = it.media.size() - 1; i >= 0; i--) if (customId != null && customId.equals(str(it.media.get(i), "custom_id"))) it.media.remove(i);
        a.addProperty("order_media_id", nextAttach++); a.addProperty("media_id", m.id); a.addProperty("media_app_id", m.id);
        a.addProperty("url", url); a.addProperty("thumb_url", url); a.addProperty("thumb_big_url", url);
        a.addProperty("thumb_scale", 1); a.addProperty("thumb_scale_small", 1.0); a.addProperty("checksum", m.md5);
        it.media.add(a);
        o.lastUpload = System.currentTimeMillis();
        r.addProperty("is_success", true); r.addProperty("is_low_quality", low); r.add("message", JsonNull.INSTANCE);
        return r;
    }

    /** A small solid PNG whose colour comes from the name, standing in for catalogue and Instagram pictures. */
    static byte[] png(String name, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7f7f7f) + 0x404040;
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, (x / 20 + y / 20) % 2 == 0 ? rgb : rgb + 0x101010);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    // ---- Instagram --------------------------------------------------------------------------------------------

    private Reply instagram(String path, Map<String, String> query, String contentType, byte[] body) {
        JsonObject ig = cfg.getAsJsonObject("instagram"), out = new JsonObject();
        if (path.equals("oauth/authorize/")) {
            // Only client_id is checked, and a code is issued at once with no sign-in page. The
            // redirect always goes to this server's own callback, unlike Instagram, which signs
            // the user in and then redirects to the redirect_uri the request names.
            if (!str(ig, "client_id").equals(query.get("client_id"))) return igError(400, "OAuthException", "Invalid client_id");
            String code = hex(16);
            igCodes.add(code);
            Reply r = new Reply(302, "text/html; charset=UTF-8", new byte[0]);
            r.location = host + CALLBACK + "?code=" + code;
            return r;
        }
        if (path.equals("oauth/access_token")) {
            Map<String, String> p = new HashMap<>();
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                for (Part part : multipart(body, contentType)) p.put(part.name, new String(part.data, UTF8).trim());
            } else p.putAll(form(new String(body, UTF8)));
            if (!str(ig, "client_id").equals(p.get("client_id")) || !str(ig, "client_secret").equals(p.get("client_secret")))
                return igError(400, "OAuthException", "Invalid client_id or client_secret");
            if (p.get("code") == null || !igCodes.remove(p.get("code")))
                return igError(400, "OAuthException", "Matching code was not found or was already used.");
            String token = "ig_" + hex(16);
            igTokens.add(token);
            out.addProperty("access_token", token);
            out.add("user", igUser(true));
            return json(200, out);
        }
        if (path.equals("v1/users/self/media/recent")) {
            String token = query.get("access_token");
            if (token == null || !igTokens.contains(token)) return igError(400, "OAuthAccessTokenException", "The access_token provided is invalid.");
            String max = query.get("max_id");
            if (max != null && max.contains("max_id=")) max = form(max.substring(max.indexOf('?') + 1)).get("max_id");
            // The feed is photo_count generated photos (24 unless the config says otherwise),
            // served page_size at a time and numbered from 1, rather than a real account's media.
            // For example, with 24 and 10, max_id 10 gives photos 11 to 20 and next_max_id 20, and
            // max_id 20 gives 21 to 24 with no pagination.
            long count = lng(ig, "photo_count", 24), size = lng(ig, "page_size", 10), start = 1;
            try { if (!empty(max)) start = Long.parseLong(max.trim()) + 1; } catch (NumberFormatException e) { return igError(400, "APIInvalidParametersError", "Invalid max_id"); }
            JsonArray data = new JsonArray();
            long last = Math.min(count, start + size - 1);
            for (long i = start; i <= last; i++) data.add(igPhoto(i));
            JsonObject meta = new JsonObject(), pg = new JsonObject();
            meta.addProperty("code", 200);
            if (last < count) {
                pg.addProperty("next_max_id", String.valueOf(last));
                pg.addProperty("next_url", host + IG + "v1/users/self/media/recent?access_token=" + enc(token) + "&max_id=" + last);
            }
            out.add("pagination", pg); out.add("meta", meta); out.add("data", data);
            return json(200, out);
        }
        return igError(404, "APINotFoundError", "Not found: " + path);
    }

    private Reply igError(int code, String type, String message) {
        JsonObject e = new JsonObject(), meta = new JsonObject();
        e.addProperty("error_type", type); e.addProperty("code", code); e.addProperty("error_message", message);
        meta.addProperty("code", code); meta.addProperty("error_type", type); meta.addProperty("error_message", message);
        e.add("meta", meta);
        return json(code, e);
    }

    private JsonObject igUser(boolean full) {
        JsonObject u = new JsonObject();
        // Every token gets this same fixed account, unlike Instagram, where the account is the one
        // that signed in.
        u.addProperty("id", "1789"); u.addProperty("username", "local.photos"); u.addProperty("full_name", "Local Photos");
        u.addProperty("profile_picture", host + "/static/instagram/profile.png");
        if (full) { u.addProperty("bio", ""); u.addProperty("website", ""); u.addProperty("is_business", false); }
        return u;
    }

    private JsonObject igPhoto(long i) {
        JsonObject p = new JsonObject(), images = new JsonObject(), count = new JsonObject();
        p.addProperty("id", String.valueOf(i)); p.addProperty("type", "image");
        // link points at an image on this server, unlike Instagram, where link is the post's web
        // page.
        p.addProperty("link", host + "/static/instagram/" + i + "-640.png");
        p.addProperty("created_time", String.valueOf(System.currentTimeMillis() / 1000 - i * 3600)); p.addProperty("filter", "Normal");
        p.add("tags", new JsonArray()); p.add("users_in_photo", new JsonArray()); p.addProperty("user_has_liked", false);
        count.addProperty("count", 0);
        p.add("comments", count); p.add("likes", count); p.add("user", igUser(false));
        String[][] kinds = {{"thumbnail", "150"}, {"low_resolution", "320"}, {"standard_resolution", "640"}};
        for (String[] k : kinds) {
            JsonObject im = new JsonObject();
            im.addProperty("url", host + "/static/instagram/" + i + "-" + k[1] + ".png");
            im.addProperty("width", Integer.parseInt(k[1])); im.addProperty("height", Integer.parseInt(k[1]));
            images.add(k[0], im);
        }
        p.add("images", images);
        return p;
    }

    // ---- Facebook ---------------------------------------------------------------------------------------------

    private Reply facebook(String path, Map<String, String> query) {
        JsonObject fb = cfg.getAsJsonObject("facebook"), user = fb.getAsJsonObject("user");
        if (path.equals("dialog/oauth")) {
            // The login dialog answers by redirecting to redirect_uri, as Facebook's page does once the user chose.
            String redirect = query.get("redirect_uri");
            if (!str(fb, "app_id").equals(query.get("client_id")) || empty(redirect)) return fbError(400, "OAuthException", 191, "Invalid client_id or redirect_uri");
            Reply r = new Reply(302, "text/html; charset=UTF-8", new byte[0]);
            // No login page is shown here. The answer is an immediate redirect, which is a denial
            // until setFacebookSignIn(true). On Facebook, by contrast, the user signs in and
            // chooses.
            if (!facebookSignIn) {
                r.location = redirect + "?error=access_denied&error_code=200&error_reason=user_denied&error_description=" + enc("Permissions error");
                return r;
            }
            String token = "fb_" + hex(16);
            fbTokens.add(token);
            JsonObject signed = new JsonObject();
            signed.addProperty("algorithm", "HMAC-SHA256"); signed.addProperty("issued_at", System.currentTimeMillis() / 1000); signed.addProperty("user_id", str(user, "id"));
            String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(GSON.toJson(signed).getBytes(UTF8));
            // The signature part is the hex SHA-256 of the app secret followed by the payload.
            // Facebook instead signs the payload with HMAC-SHA256 keyed by the app secret and
            // base64url-encodes the result. expires_in is a fixed value here.
            r.location = redirect + "#access_token=" + token + "&expires_in=5183999&signed_request=" + sha256(str(fb, "app_secret") + payload) + "." + payload
                    + "&granted_scopes=" + enc(nz(query.get("scope"))) + "&denied_scopes=&state=" + enc(nz(query.get("state")));
            return r;
        }
        // Graph paths: graph/{version}/{node}[/{edge}]; the node "me" is the token's user.
        String[] p = path.replaceAll("/+", "/").split("/");
        if (p.length < 3 || !p[0].equals("graph")) return fbError(404, "GraphMethodException", 100, "Unknown path " + path);
        // Tokens issued here stay valid for the life of the server, whatever expires_in announced.
        if (!fbTokens.contains(nz(query.get("access_token")))) return fbError(400, "OAuthException", 190, "Invalid OAuth access token.");
        String node = p[2].equals("me") ? str(user, "id") : p[2], edge = p.length > 3 ? p[3] : null;
        if (node.equals(str(user, "id")) && edge == null) return json(200, fbFields(user, query.get("fields")));
        List<JsonObject> items = new ArrayList<>();
        if (node.equals(str(user, "id")) && "albums".equals(edge)) {
            for (JsonElement e : fb.getAsJsonArray("albums")) {
                JsonObject album = e.getAsJsonObject().deepCopy();
                album.addProperty("count", album.remove("photos").getAsJsonArray().size());
                items.add(fbFields(album, query.get("fields")));
            }
            return json(200, fbPage(items, query));
        }
        for (JsonElement e : fb.getAsJsonArray("albums")) {
            if (!node.equals(str(e, "id")) || !"photos".equals(edge)) continue;
            for (JsonElement photo : e.getAsJsonObject().getAsJsonArray("photos")) items.add(fbFields(fbPhoto(photo.getAsJsonObject()), query.get("fields")));
            return json(200, fbPage(items, query));
        }
        return fbError(400, "GraphMethodException", 100, "Unsupported get request. Object with ID '" + node + "' does not exist");
    }

    /** The node's id and the fields asked for, as the Graph API answers. */
    static JsonObject fbFields(JsonObject node, String fields) {
        JsonObject out = new JsonObject();
        out.add("id", node.get("id"));
        for (String f : nz(fields).split(",")) if (node.has(f.trim())) out.add(f.trim(), node.get(f.trim()));
        return out;
    }

    /** A page of an edge: up to limit (default 25) items after the {@code after} cursor (none after an unknown one); cursors while the page has items. */
    static JsonObject fbPage(List<JsonObject> items, Map<String, String> query) {
        int from = empty(query.get("after")) ? 0 : items.size(), limit = 25;
        try { limit = Math.max(1, Integer.parseInt(query.get("limit"))); } catch (NumberFormatException e) { }
        for (int i = 0; i < items.size(); i++) if (fbCursor(items.get(i)).equals(query.get("after"))) from = i + 1;
        List<JsonObject> page = items.subList(Math.min(from, items.size()), Math.min(from + limit, items.size()));
        JsonObject out = new JsonObject(), paging = new JsonObject(), cursors = new JsonObject();
        JsonArray data = new JsonArray();
        for (JsonObject item : page) data.add(item);
        out.add("data", data);
        // Cursors are the base64 of the item's id, and no next or previous link is added, unlike
        // the Graph API, whose paging also carries a next URL while more items follow.
        if (!page.isEmpty()) {
            cursors.addProperty("before", fbCursor(page.get(0))); cursors.addProperty("after", fbCursor(page.get(page.size() - 1)));
            paging.add("cursors", cursors);
            out.add("paging", paging);
        }
        return out;
    }

    static String fbCursor(JsonObject item) { return Base64.getEncoder().encodeToString(str(item, "id").getBytes(UTF8)); }

    /** A photo of the seed (id, width, height) with its images: its own size and the narrower ones the Graph API offers. */
    private JsonObject fbPhoto(JsonObject photo) {
        JsonObject p = new JsonObject();
        JsonArray images = new JsonArray();
        long width = lng(photo, "width", 0), height = lng(photo, "height", 0);
        for (long w : new long[]{width, 960, 480, 130}) {
            if (w > width || (w == width && images.size() > 0)) continue;
            JsonObject im = new JsonObject();
            long h = Math.round((double) height * w / width);
            im.addProperty("height", h); im.addProperty("width", w);
            im.addProperty("source", host + "/static/facebook/" + str(photo, "id") + "-" + w + "x" + h + ".png");
            images.add(im);
        }
        p.addProperty("id", str(photo, "id"));
        p.add("images", images);
        return p;
    }

    static Reply fbError(int code, String type, int errorCode, String message) {
        JsonObject o = new JsonObject(), e = new JsonObject();
        e.addProperty("message", message); e.addProperty("type", type); e.addProperty("code", errorCode);
        o.add("error", e);
        return json(code, o);
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static Reply json(int code, JsonObject o) { return new Reply(code, "application/json; charset=UTF-8", GSON.toJson(o).getBytes(UTF8)); }

    static Api fail(String message) { return new Api(422, message, null); }

    static void check(boolean ok, String message) { if (!ok) throw fail(message); }

    static String str(JsonElement o, String k) {
        if (o == null || !o.isJsonObject()) return null;
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonElement o, String k, long def) {
        String s = str(o, k);
        if (s == null) return def;
        try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) {
            try { return (long) Double.parseDouble(s.trim()); } catch (NumberFormatException x) { return def; }
        }
    }

    static double dbl(JsonElement o, String k) {
        String s = str(o, k);
        try { return s == null ? 0 : Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static boolean bool(JsonElement o, String k) {
        String s = str(o, k);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    static boolean email(String s) { return s != null && EMAIL.matcher(s.trim()).matches(); }
    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }
    static String nz(String s) { return s == null ? "" : s; }
    static String digits(String s) { return s == null ? null : s.replaceAll("[\\s-]", ""); }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return toHex(b);
    }

    static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    static String sha256(String s) { return digest("SHA-256", s.getBytes(UTF8)); }
    static String md5(byte[] b) { return digest("MD5", b); }

    static String digest(String alg, byte[] b) {
        try { return toHex(MessageDigest.getInstance(alg).digest(b)); } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) { /* skip malformed pair */ }
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body into parts (name, filename, content type, bytes). */
    static List<Part> multipart(byte[] body, String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) if (p.trim().startsWith("boundary=")) boundary = p.trim().substring(9).replace("\"", "");
        check(boundary != null, "Missing multipart boundary");
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        List<Part> out = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(UTF8), start), next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            Part part = new Part();
            for (String line : new String(body, start, headEnd - start, UTF8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-type:")) part.type = line.substring(13).trim();
                if (lower.startsWith("content-disposition:")) {
                    for (String a : line.split(";")) {
                        a = a.trim();
                        if (a.startsWith("name=")) part.name = a.substring(5).replace("\"", "");
                        if (a.startsWith("filename=")) part.filename = a.substring(9).replace("\"", "");
                    }
                }
            }
            int end = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4;
            part.data = Arrays.copyOfRange(body, headEnd + 4, end);
            if (part.name != null) out.add(part);
            pos = next;
        }
        return out;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
