package com.taltaria.photoprinting;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncRequest;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import localbackend.LocalBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): the local backend, the app's setting pointed at it, then the app from its launcher
 * activity with the Application of its manifest, as Android starts it. Of the host's work Robolectric leaves the
 * sync manager undone; this code does that part: it keeps SyncRequests as Robolectric keeps the other sync calls,
 * and for each sync asked for (or auto-sync turned on) it binds the authority's sync service and starts its adapter
 * as the system does. It follows the activities the app starts, saves target/screens/n-Activity.png of each screen
 * shown and prints the screen reached.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppStart.SyncManager.class)
public class AppStart {

    public final List<Activity> screens = new ArrayList<>();
    public final List<String> syncs = new ArrayList<>();
    private final Map<String, Integer> syncsAsked = new HashMap<>();

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        LocalBackend backend = LocalBackend.start(0);
        try {
            Activity screen = new AppStart().run(backend, HomeActivity.class, 60);
            System.out.println("Reached screen: " + screen.getClass().getSimpleName());
        } finally {
            backend.stop();
        }
    }

    /** Starts the app against the backend and follows its screens until {@code target} shows or time is up. */
    public Activity run(LocalBackend backend, Class<? extends Activity> target, int seconds) throws Exception {
        use(backend);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long end = System.currentTimeMillis() + seconds * 1000L;
        Activity screen = null;
        while (intent != null || !target.isInstance(screen) && System.currentTimeMillis() < end) {
            if (intent != null) {
                screen = show(intent);
            }
            runSyncs(app);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            intent = shadowOf(app).getNextStartedActivity();
        }
        settle();
        save(screen);
        return screen;
    }

    /** Points the app's settings at the backend. */
    public static void use(LocalBackend backend) {
        System.setProperty("photoprinting.api_url", backend.baseUrl());
        System.setProperty("photoprinting.instagram_api_url", backend.instagramBaseUrl());
        System.setProperty("photoprinting.instagram_auth_url", backend.instagramAuthUrl());
    }

    private Activity show(Intent intent) throws Exception {
        if (!screens.isEmpty()) {
            save(screens.get(screens.size() - 1));
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        screens.add(activity);
        settle();
        return activity;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screens.indexOf(activity) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + " saved as " + file);
    }

    /** As Android's sync manager: a sync for each request, and one when auto-sync is turned on. */
    private void runSyncs(Application app) throws Exception {
        PackageManager pm = app.getPackageManager();
        String ns = "http://schemas.android.com/apk/res/android";
        for (ResolveInfo info : pm.queryIntentServices(new Intent("android.content.SyncAdapter"), PackageManager.GET_META_DATA)) {
            XmlResourceParser xml = info.serviceInfo.loadXmlMetaData(pm, "android.content.SyncAdapter");
            while (xml.next() != XmlResourceParser.START_TAG) {
            }
            String authority = xml.getAttributeValue(ns, "contentAuthority");
            for (Account account : AccountManager.get(app).getAccountsByType(xml.getAttributeValue(ns, "accountType"))) {
                ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, authority);
                int asked = status == null ? 0 : status.syncRequests + (status.syncAutomatically ? 1 : 0);
                Integer before = syncsAsked.put(account.name + "/" + authority, asked);
                if (asked > (before == null ? 0 : before)) {
                    syncs.add(authority);
                    System.out.println("Sync: " + authority);
                    sync(Class.forName(info.serviceInfo.name).asSubclass(Service.class), authority, account);
                }
            }
        }
    }

    private static void sync(Class<? extends Service> type, String authority, Account account) throws Exception {
        Service service = Robolectric.buildService(type).create().get();
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(service.onBind(new Intent("android.content.SyncAdapter")));
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
            }
        }, authority, account, new Bundle());
        ShadowBinder.setCallingUid(Process.myUid());
    }

    /** Android's sync manager takes SyncRequests, Robolectric has none: they are kept as its other sync calls. */
    @Implements(ContentResolver.class)
    public static class SyncManager extends ShadowContentResolver {

        @Implementation
        protected static void requestSync(SyncRequest request) {
            if (request.isPeriodic()) {
                addPeriodicSync(request.getAccount(), request.getProvider(), request.getBundle(), request.getSyncRunTime());
            } else {
                requestSync(request.getAccount(), request.getProvider(), request.getBundle());
            }
        }

        /** Syncs asked for run at once here, so none waits. */
        @Implementation
        protected static boolean isSyncPending(Account account, String authority) {
            return false;
        }
    }
}
