package com.taltaria.photoprinting;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncInfo;
import android.content.SyncRequest;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltaria.photoprinting.presentation.SnapsApp;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user.UserFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import localbackend.LocalBackend;
import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): the local backend, the app's setting pointed at it, then the app from its launcher
 * activity with the Application of its manifest, as Android starts it. Of the host's work Robolectric leaves the
 * sync manager and the activity manager undone; this code does those parts. Sync manager: a request (or auto-sync
 * turned on) for an account and authority is pending until it runs, and merged with any other request while
 * pending; each pending sync binds the authority's sync service and starts its adapter, and is active until the
 * adapter reports it finished. Activity manager: the activities the app starts make a stack (with the
 * CLEAR_TASK, CLEAR_TOP, SINGLE_TOP and FORWARD_RESULT flags), the one covered is paused and stopped, one that
 * finishes is paused, stopped and destroyed, its result goes to the activity that started it for a result, and
 * the one under it is restarted and resumed. The shadows are set for every test in robolectric.properties.
 * It saves target/screens/n-Activity.png of each screen shown and prints the screen reached.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * As a rule of a job test ({@code @Rule public final AppStart start = new AppStart();}) it starts a backend for each
 * test, points the app's settings at it, and stops it and clears the settings after the test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ExternalResource {

    /** The backend stand-in the rule started for the test. */
    public LocalBackend backend;
    /** Every screen shown, in order, and the authorities synced, in order. */
    public final List<Activity> screens = new ArrayList<>();
    public final List<String> syncs = new ArrayList<>();
    /** Intents for activities of other apps (a mail app, a browser): the host hands them on, nothing runs here. */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * The namespace of android: attributes in the manifest and in resource XML.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Built on first use from the manifest, then reused.
     */
    private Map<String, Class<? extends Service>> syncServices;

    @Test
    public void start() throws Exception {
        // The app's log goes to stdout.
        ShadowLog.stream = System.out;
        LocalBackend backend = LocalBackend.start(0);
        try {
            Activity screen = new AppStart().run(backend, HomeActivity.class, 60);
            System.out.println("Reached screen: " + screen.getClass().getSimpleName());
        } finally {
            backend.stop();
        }
    }

    @Override
    protected void before() throws Exception {
        backend = LocalBackend.start(0);
        use(backend);
    }

    @Override
    protected void after() {
        backend.stop();
        // These are the same five properties use sets, so the next test starts without them.
        System.clearProperty("photoprinting.api_url");
        System.clearProperty("photoprinting.instagram_api_url");
        System.clearProperty("photoprinting.instagram_auth_url");
        System.clearProperty("photoprinting.facebook_graph_url");
        System.clearProperty("photoprinting.facebook_login_url");
    }

    /** As run(backend, target, seconds), against the backend the rule started. */
    public Activity run(Class<? extends Activity> target, int seconds) throws Exception {
        return run(backend, target, seconds);
    }

    /** Starts the app against the backend from its launcher and follows its screens until {@code target} shows; fails if the time is up. */
    public Activity run(LocalBackend backend, Class<? extends Activity> target, int seconds) throws Exception {
        use(backend);
        // Starts left from an earlier run would otherwise be replayed on this stack.
        ActivityManager.starts.clear();
        Application app = RuntimeEnvironment.getApplication();
        install(app);
        // The launcher start has no calling activity, and request code −1 asks for no result.
        start(new Start(null, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1));
        return follow(target, seconds);
    }

    /**
     * As the device has the app installed: the normal permissions its manifest asks for are granted, and
     * HttpURLConnection is Android's, OkHttp's (the JVM's turns a GET set to stream into a POST).
     */
    private static void install(Application app) throws Exception {
        List<String> requested = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        XmlResourceParser platform = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
        while (platform.next() != XmlResourceParser.END_DOCUMENT) {
            // Only permissions both requested by the app and of normal base protection in the
            // platform manifest are granted. Dangerous ones stay with allowStorage.
            if (platform.getEventType() == XmlResourceParser.START_TAG && "permission".equals(platform.getName())
                    && requested.contains(platform.getAttributeValue(ANDROID, "name"))
                    && (platform.getAttributeIntValue(ANDROID, "protectionLevel", 0) & PermissionInfo.PROTECTION_MASK_BASE)
                    == PermissionInfo.PROTECTION_NORMAL) {
                shadowOf(app).grantPermissions(platform.getAttributeValue(ANDROID, "name"));
            }
        }
        try {
            // The JVM accepts this factory once; a later call throws an Error, and the first
            // factory stays in use.
            URL.setURLStreamHandlerFactory(new OkUrlFactory(new OkHttpClient()));
        } catch (Error installedByAnEarlierTest) {
            // the JVM takes one factory
        }
    }

    /** Does the host's part after the test acted on a screen, until {@code target} is the resumed top screen. */
    public <T extends Activity> T follow(Class<T> target, int seconds) throws Exception {
        return follow(target, seconds, screen -> true);
    }

    /** Does the host's part until {@code target} is the resumed top screen and the condition holds on it; fails if the time is up. */
    public <T extends Activity> T follow(Class<T> target, int seconds, Predicate<T> shown) throws Exception {
        if (!drive(target, seconds, shown)) {
            // The message tells apart a wrong top screen from a right one whose condition never
            // held.
            throw new AssertionError(target.isInstance(top())
                    ? target.getSimpleName() + " is on top, but the condition did not hold within " + seconds + " s"
                    : "Expected " + target.getSimpleName() + " on top, but it is "
                    + (top() == null ? "no screen" : top().getClass().getSimpleName()));
        }
        return target.cast(top());
    }

    /** The resumed top screen. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Points the app's settings at the backend. */
    public static void use(LocalBackend backend) {
        System.setProperty("photoprinting.api_url", backend.baseUrl());
        System.setProperty("photoprinting.instagram_api_url", backend.instagramBaseUrl());
        System.setProperty("photoprinting.instagram_auth_url", backend.instagramAuthUrl());
        System.setProperty("photoprinting.facebook_graph_url", backend.facebookGraphUrl());
        System.setProperty("photoprinting.facebook_login_url", backend.facebookLoginUrl());
    }

    /** Home's smile button: the side menu. */
    public SideMenuActivity openMenu() throws Exception {
        tap(run(HomeActivity.class, 60).findViewById(R.id.button_smile));
        return follow(SideMenuActivity.class, 20);
    }

    /** Signs in with the side menu's form, until the menu shows the user's part. */
    public SideMenuActivity signIn(SideMenuActivity menu, String email, String password) throws Exception {
        type(menu, R.id.edit_text_email, email);
        type(menu, R.id.edit_text_password, password);
        tap(menu.findViewById(R.id.button_sign_in));
        follow(SideMenuActivity.class, 20, screen -> fragment(screen) instanceof UserFragment);
        return menu;
    }

    /** The part the side menu shows: the sign-in form or the user's menu. */
    public static Fragment fragment(SideMenuActivity menu) {
        return menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The user allows the app's storage access when it asks (a runtime permission the host leaves to the user). */
    public static void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The texts of the shown text views under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are not VISIBLE are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the shown text, as a user does: the click goes to the text's nearest clickable view. */
    public static void click(View view, String text) {
        View found = find(view, text);
        if (found == null) {
            throw new AssertionError("No \"" + text + "\" shown in " + texts(view));
        }
        // The click goes up to the nearest clickable ancestor, as a touch on the text would.
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view with this text under a view, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the screen's text view (or field) with this id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Focuses the field and types; Robolectric's activity answers getCurrentFocus only from what it is told. */
    public static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
    }

    /** A tap, then the main looper runs what it queued (the tap's debounce too), as between two taps on a device. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an entry of the list dialog the screen shows. */
    public static void pick(int position) {
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(options.getListView().getChildAt(position), position, position);
    }

    /** The message of the alert on the screen, if one shows. */
    public static String message() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // List dialogs are left out: an alert counts only if it has no list view.
            if (dialog instanceof AlertDialog && dialog.isShowing() && ((AlertDialog) dialog).getListView() == null) {
                return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return null;
    }

    /** A query on the app's Room database. */
    public static Cursor query(String sql) {
        return ((SnapsApp) RuntimeEnvironment.getApplication()).getComponent().getDatabase()
                .getOpenHelper().getReadableDatabase().query(sql);
    }

    /** The rows of a query on the app's Room database, each row's columns joined by a space. */
    public static List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = query(sql)) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(String.join(" ", row));
            }
        }
        return rows;
    }

    private <T extends Activity> boolean drive(Class<T> target, int seconds, Predicate<? super T> shown) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        // A turn that moved anything always takes another turn, even past the deadline. Only a
        // quiet turn checks the target, its finishing state, the condition and the time.
        while (step() || !(target.isInstance(top()) && !top().isFinishing() && shown.test(target.cast(top())))
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // After a last settle the top screen is saved. The final check does not test isFinishing
        // again.
        settle();
        save(top());
        return target.isInstance(top()) && shown.test(target.cast(top()));
    }

    /** One turn of the host: the activities asked for, the ones finished, the syncs asked for, the main looper. */
    private boolean step() throws Exception {
        boolean moved = false;
        // Starts queued while one is being started are taken in the same loop.
        while (!ActivityManager.starts.isEmpty()) {
            start(ActivityManager.starts.remove(0));
            moved = true;
        }
        moved |= finishScreens();
        runSyncs(RuntimeEnvironment.getApplication());
        // Advancing the looper clock 100 ms runs delayed posts, such as debounces and timers, not
        // just ready ones.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // Starts queued by that looper run also count as movement, so another turn follows.
        return moved || !ActivityManager.starts.isEmpty();
    }

    private static void settle() throws InterruptedException {
        // Ten turns give 1 s of looper time. The real sleeps give background threads time to post
        // their results.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private void save(Activity activity) throws Exception {
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The index in screens orders the files. A covered screen is saved again under the same
        // name, so its file shows its last state.
        File file = new File("target/screens/" + screens.indexOf(activity) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + " saved as " + file);
    }

    /** A screen on the stack: its controller, the screen its result goes to and the request code of that. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        Screen resultTo;
        int requestCode;
        /**
         * Starts true because setup resumes the activity.
         */
        boolean resumed = true;
        boolean stopped;
        /**
         * Each entry is {requestCode, resultCode, data}, held until the screen is resumed.
         */
        final List<Object[]> results = new ArrayList<>();

        Screen(ActivityController<? extends Activity> controller) {
            this.controller = controller;
        }
    }

    /** As the activity manager starts an activity: its flags on the stack, the covered screen paused and stopped. */
    private void start(Start request) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = request.intent;
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        // Intents that resolve to no activity, or to another package, are only recorded.
        if (resolved == null || !app.getPackageName().equals(resolved.activityInfo.packageName)) {
            outside.add(intent);
            return;
        }
        Class<? extends Activity> type = Class.forName(resolved.activityInfo.name).asSubclass(Activity.class);
        Screen caller = screenOf(request.caller);
        // A caller missing from this stack gets no start at all.
        if (request.caller != null && caller == null) {
            return; // an activity this host never started (left over from another test) has no task here
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // CLEAR_TASK only marks every screen finishing; finishScreens removes them on the next
            // turn.
            for (Screen screen : stack) {
                screen.controller.get().finish();
            }
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // CLEAR_TOP takes the nearest screen of the same class from the top and finishes all
            // above it. With SINGLE_TOP that screen gets the intent and nothing new starts;
            // otherwise it is finished and a new one made.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (type.isInstance(stack.get(i).controller.get())) {
                    for (Screen above : stack.subList(i + 1, stack.size())) {
                        above.controller.get().finish();
                    }
                    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                        stack.get(i).controller.newIntent(intent);
                        return;
                    }
                    stack.get(i).controller.get().finish();
                    break;
                }
            }
        }
        // The covered screen is the current top, even one just marked finishing.
        Screen covered = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (covered != null) {
            pause(covered);
            save(covered.controller.get());
        }
        Screen screen = new Screen(Robolectric.buildActivity(type, intent));
        // FORWARD_RESULT hands the caller's result target and code to the new screen. The caller's
        // target is cleared, so its own finish sends nothing.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0 && caller != null) {
            screen.resultTo = caller.resultTo;
            screen.requestCode = caller.requestCode;
            caller.resultTo = null;
        } else if (request.requestCode >= 0) {
            screen.resultTo = caller;
            screen.requestCode = request.requestCode;
        }
        if (screen.resultTo != null) {
            // So getCallingActivity answers in the new screen.
            shadowOf(screen.controller.get()).setCallingActivity(screen.resultTo.controller.get().getComponentName());
        }
        screen.controller.setup();
        stack.add(screen);
        screens.add(screen.controller.get());
        // The covered screen stops only after the new one is set up and resumed, as on a device.
        if (covered != null && !covered.stopped) {
            covered.controller.stop();
            covered.stopped = true;
        }
        settle();
    }

    /** Finished screens are paused, stopped and destroyed; their result goes to the caller; the top is resumed. */
    private boolean finishScreens() {
        boolean finished = false;
        // Screens are taken from the top down, so each resume below sees the final top.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (!screen.controller.get().isFinishing()) {
                continue;
            }
            pause(screen);
            stack.remove(i);
            if (screen.resultTo != null) {
                // The result is queued before the resume below, which delivers it.
                screen.resultTo.results.add(new Object[]{screen.requestCode,
                        shadowOf(screen.controller.get()).getResultCode(), shadowOf(screen.controller.get()).getResultIntent()});
            }
            // After removal, i == size means the removed screen was the top; only then is the
            // screen under it resumed.
            if (!stack.isEmpty() && i == stack.size()) {
                resume(stack.get(stack.size() - 1));
            }
            // A screen stopped when it was covered is not stopped twice.
            if (!screen.stopped) {
                screen.controller.stop();
            }
            screen.controller.destroy();
            finished = true;
        }
        return finished;
    }

    private static void pause(Screen screen) {
        if (screen.resumed) {
            screen.controller.pause();
            screen.resumed = false;
        }
    }

    private static void resume(Screen screen) {
        if (screen.resumed) {
            return;
        }
        // Order as on a device: restart, then onActivityResult, then onResume.
        if (screen.stopped) {
            screen.controller.restart();
            screen.stopped = false;
        }
        for (Object[] result : screen.results) {
            shadowOf(screen.controller.get()).callOnActivityResult((Integer) result[0], (Integer) result[1], (Intent) result[2]);
        }
        screen.results.clear();
        screen.controller.resume();
        screen.resumed = true;
    }

    /** The screen of an activity, or the top one for a start from another context. */
    private Screen screenOf(Activity activity) {
        for (Screen screen : stack) {
            if (screen.controller.get() == activity) {
                return screen;
            }
        }
        // A null activity (a start from another context) maps to the top screen. An activity not
        // on the stack maps to null.
        return activity != null || stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** As Android's sync manager: each pending sync of an account and authority runs once, when none is active. */
    private void runSyncs(Application app) throws Exception {
        for (Pair<Account, String> sync : SyncManager.takePending()) {
            syncs.add(sync.second);
            System.out.println("Sync: " + sync.second);
            sync(syncServices(app).get(sync.second), sync);
        }
    }

    /** The sync service of each authority, from the manifest's sync adapters. */
    private Map<String, Class<? extends Service>> syncServices(Application app) throws Exception {
        if (syncServices == null) {
            syncServices = new LinkedHashMap<>();
            PackageManager pm = app.getPackageManager();
            for (ResolveInfo info : pm.queryIntentServices(new Intent("android.content.SyncAdapter"), PackageManager.GET_META_DATA)) {
                XmlResourceParser xml = info.serviceInfo.loadXmlMetaData(pm, "android.content.SyncAdapter");
                // Skips to the root element, which holds contentAuthority.
                while (xml.next() != XmlResourceParser.START_TAG) {
                }
                syncServices.put(xml.getAttributeValue(ANDROID, "contentAuthority"),
                        Class.forName(info.serviceInfo.name).asSubclass(Service.class));
            }
        }
        return syncServices;
    }

    private static void sync(Class<? extends Service> type, Pair<Account, String> sync) throws Exception {
        // A fresh service is created for each sync.
        Service service = Robolectric.buildService(type).create().get();
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(service.onBind(new Intent("android.content.SyncAdapter")));
        // startSync runs as if called by the system; the calling uid is put back after it.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                // Only this removes the sync from active. Until it runs, a new request for the
                // same pair stays pending.
                SyncManager.active.remove(sync);
            }
        }, sync.second, sync.first, new Bundle());
        ShadowBinder.setCallingUid(Process.myUid());
    }

    /** An activity start as the app asked for it: the activity that asked (null for another context), the request code. */
    private static final class Start {
        final Activity caller;
        final Intent intent;
        final int requestCode;

        Start(Activity caller, Intent intent, int requestCode) {
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** Robolectric records activity starts without the activity that asked: they are kept here with it. */
    @Implements(Instrumentation.class)
    public static class ActivityManager extends ShadowInstrumentation {

        static final List<Start> starts = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
                Activity target, Intent intent, int requestCode, Bundle options) {
            // Kept together with the caller; super still runs, so Robolectric's own record of the
            // start is kept.
            starts.add(new Start(target, intent, requestCode));
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        @Resetter
        public static void reset() {
            starts.clear();
        }
    }

    /** Android's sync manager: requests pending until they run (merged while pending), syncs active until finished. */
    @Implements(ContentResolver.class)
    public static class SyncManager extends ShadowContentResolver {

        /**
         * Sets merge repeated requests for one account and authority. They are synchronized since
         * requests can come from background threads, and static so the resetter clears them
         * between tests.
         */
        static final Set<Pair<Account, String>> pending = Collections.synchronizedSet(new LinkedHashSet<>());
        static final Set<Pair<Account, String>> active = Collections.synchronizedSet(new LinkedHashSet<>());

        /** The pending syncs that can start now (none of the same account and authority active), made active. */
        static List<Pair<Account, String>> takePending() {
            synchronized (pending) {
                List<Pair<Account, String>> ready = new ArrayList<>();
                // A copy is iterated so pending can be changed inside the loop.
                for (Pair<Account, String> sync : new ArrayList<>(pending)) {
                    // add is false while the same pair is active, so that request stays pending.
                    if (active.add(sync)) {
                        pending.remove(sync);
                        ready.add(sync);
                    }
                }
                return ready;
            }
        }

        @Implementation
        protected static void requestSync(SyncRequest request) {
            if (request.isPeriodic()) {
                addPeriodicSync(request.getAccount(), request.getProvider(), request.getBundle(), request.getSyncRunTime());
            } else {
                requestSync(request.getAccount(), request.getProvider(), request.getBundle());
            }
        }

        @Implementation
        protected static void requestSync(Account account, String authority, Bundle extras) {
            ShadowContentResolver.requestSync(account, authority, extras);
            pending.add(Pair.create(account, authority));
        }

        /** Turning auto-sync on asks for a sync, as on a device. */
        @Implementation
        protected static void setSyncAutomatically(Account account, String authority, boolean sync) {
            // Only an off-to-on change queues a sync.
            boolean was = getSyncAutomatically(account, authority);
            ShadowContentResolver.setSyncAutomatically(account, authority, sync);
            if (sync && !was) {
                pending.add(Pair.create(account, authority));
            }
        }

        @Implementation
        protected static boolean isSyncPending(Account account, String authority) {
            return pending.contains(Pair.create(account, authority));
        }

        @Implementation
        protected static boolean isSyncActive(Account account, String authority) {
            return active.contains(Pair.create(account, authority));
        }

        @Implementation
        protected static List<SyncInfo> getCurrentSyncs() {
            List<SyncInfo> current = new ArrayList<>();
            synchronized (active) {
                for (Pair<Account, String> sync : active) {
                    // Each active sync is reported with id 0 and start time 0.
                    current.add(new SyncInfo(0, sync.first, sync.second, 0));
                }
            }
            return current;
        }

        @Resetter
        public static void reset() {
            ShadowContentResolver.reset();
            pending.clear();
            active.clear();
        }
    }
}
