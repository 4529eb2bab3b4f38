/*
 * Feeds push messages to the running app the way the platform would. message() builds the intent
 * the push service delivers, with its payload in extras. deliver() resolves the app's own service
 * for that intent's action, starts it once and destroys it if it stopped itself. The test checks
 * that a data-only message shows nothing, and that two messages with a title and body leave one
 * notification holding the later text. It also checks the notification's channel, small icon and
 * colour.
 */
package com.taltaria.photoprinting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/** Push messages delivered to the running app, as the push service and Android do. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessagesJobTest {

    @Rule
    public final AppStart start = new AppStart();

    @Test
    public void pushMessagesShowTheAppsNotificationTheLatestReplacingTheLast() throws Exception {
        Activity home = start.run(HomeActivity.class, 60);
        NotificationManager notifications = home.getSystemService(NotificationManager.class);

        // With no title or body, only the data extra remains, and the app must not show a
        // notification for it.
        deliver(message(null, null).putExtra("order_id", "100001"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        deliver(message("Your prints are on their way", "Order 100001 has shipped"));
        deliver(message("Your prints have arrived", "Order 100001 was delivered"));
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // The second notification replaces the first instead of being added beside it.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("TaltaRia", notification.getChannelId());
        // Posting alone is not enough: the channel the notification names must also exist in the
        // manager.
        assertNotNull(notifications.getNotificationChannel("TaltaRia"));
        assertEquals("Your prints have arrived", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Order 100001 was delivered", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_notification_small, notification.getSmallIcon().getResId());
        assertEquals(home.getResources().getColor(R.color.colorAccent), notification.color);
    }

    /** A message as the push service hands it over: its sender, data and notification as the intent's extras. */
    private static Intent message(String title, String body) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "1234567890");
        // A title and body are added only when a title is given. Passing null yields a data-only
        // message.
        return title == null ? intent : intent.putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", body);
    }

    /** The host's part: resolve the app's service for the intent's action, start it with the intent, destroy it once it stopped itself. */
    private static void deliver(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to the app's own services. If none declares the action,
        // resolved is null and the next line fails.
        ResolveInfo resolved = app.getPackageManager().resolveService(intent.setPackage(app.getPackageName()), 0);
        ServiceController<? extends Service> service = Robolectric.buildService(
                Class.forName(resolved.serviceInfo.name).asSubclass(Service.class), intent).create().startCommand(0, 1);
        // A service that stopped itself is destroyed, as the system would do, so that its
        // onDestroy runs. A service still running is left alone.
        if (shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
        }
    }
}
