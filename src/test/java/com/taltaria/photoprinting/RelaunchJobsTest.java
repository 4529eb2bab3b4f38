package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.find;
import static com.taltaria.photoprinting.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.backup.BackupAgent;
import android.content.ContentResolver;
import android.content.PeriodicSync;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.stripe.android.Stripe;
import com.taltaria.photoprinting.presentation.ui.checkout.CheckoutActivity;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;
import com.taltaria.photoprinting.presentation.ui.splash.SplashActivity;
import com.taltaria.photoprinting.presentation.ui.thank_you.ThankYouActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * What the app finds when it starts again: a paid order whose upload never ran, a label changed on the backend, its
 * files restored from a backup.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rGB")
public class RelaunchJobsTest {

    @Rule
    public TemporaryFolder backup = new TemporaryFolder();
    @Rule
    public final AppStart start = new AppStart();

    @After
    public void tearDown() {
        // The card approval is static. It is reset so a later test starts with cards not approved.
        Stripe.setCardsApproved(false);
    }

    /**
     * A gift voucher paid for, the app ending as checkout asks for Thank you, before any upload: the next start opens
     * Thank you with the order's number, runs the upload sync, and goes home when it ends.
     */
    @Test
    public void anOrderPaidAsTheAppEndedOpensThankYouWithItsNumberAtTheNextStartThenHomeOnceUploaded() throws Exception {
        CheckoutJobsTest.voucher(start, start.run(HomeActivity.class, 60)).findViewById(R.id.button_checkout).performClick();
        CheckoutActivity checkout = CheckoutJobsTest.card(start,
                CheckoutJobsTest.recipient(start.follow(CheckoutActivity.class, 30), "sam@example.com"));
        checkout.findViewById(R.id.checkout_switch_accept).performClick();
        start.backend.setPaymentsSucceed(true);
        checkout.findViewById(R.id.checkout_button_next).performClick();
        // This pumps the main looper in 100 ms steps, up to 200 times, until checkout finishes.
        // The short sleep lets background work catch up between steps.
        for (int i = 0; i < 200 && !checkout.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The order number is read from the backend before the restart, since the next screen must
        // show it.
        long number = start.backend.lastOrder().get("order_number").getAsLong();

        Activity thanks = start.run(ThankYouActivity.class, 60);
        // The screen before Thank you must be the splash, so Thank you is reached through the
        // normal launch path.
        assertTrue(start.screens.get(start.screens.indexOf(thanks) - 1) instanceof SplashActivity);
        assertEquals("Order #" + number, text(thanks, R.id.text_order_number));
        // Home comes only after the upload ends. The sync is checked after that.
        start.follow(HomeActivity.class, 30);
        assertTrue(start.syncs.contains(thanks.getString(R.string.image_upload_sync_authority)));
    }

    /**
     * A label changed on the backend reaches the app by the labels' periodic sync (run by the host when due); the next
     * start shows it on Home.
     */
    @Test
    public void aLabelChangedOnTheBackendIsShownOnHomeAfterItsPeriodicSyncAndTheNextStart() throws Exception {
        Activity home = start.run(HomeActivity.class, 60);
        start.backend.setLabel("en-gb", "From", "Only");
        // The host runs periodic syncs only when due. Each registered one is requested now, with
        // its own account, authority and extras.
        String labels = "com.taltaria.photoprinting.sync.lexemes";
        Account account = AccountManager.get(home).getAccountsByType("com.taltaria.photoprinting.account")[0];
        for (PeriodicSync due : ContentResolver.getPeriodicSyncs(account, labels)) {
            ContentResolver.requestSync(due.account, due.authority, due.extras);
        }
        // This waits until the labels' sync is neither pending nor active, so the changed label is
        // stored before the restart.
        start.follow(HomeActivity.class, 20,
                screen -> !ContentResolver.isSyncPending(account, labels) && !ContentResolver.isSyncActive(account, labels));

        home = start.run(HomeActivity.class, 60);
        // With the en-GB qualifier the price shows in pounds. "From" must have been replaced by
        // the backend's "Only".
        assertNotNull(find(home.getWindow().getDecorView(), "Only £4.99"));
    }

    /**
     * A restore from a full backup: the host writes each file of the app's data (its cache aside) back through the
     * manifest's backup agent. The agent looks for its words in the whole path, which here holds the test's name:
     * that name must hold neither.
     */
    @Test
    public void aRestoreDropsTheStoredSyncStateAndTheFirstLaunchMarkAndKeepsTheOtherFiles() throws Exception {
        Application app = start.run(HomeActivity.class, 60).getApplication();
        Map<String, byte[]> files = new TreeMap<>();
        // Each file is copied, then deleted, so whatever exists afterwards was written back by the
        // agent.
        for (String file : backedUp(app)) {
            files.put(file, Files.readAllBytes(new File(app.getDataDir(), file).toPath()));
            assertTrue(new File(app.getDataDir(), file).delete());
        }
        BackupAgent agent = Robolectric.buildBackupAgent(
                Class.forName(app.getApplicationInfo().backupAgentName).asSubclass(BackupAgent.class)).create().get();
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            File data = backup.newFile();
            Files.write(data.toPath(), file.getValue());
            try (ParcelFileDescriptor in = ParcelFileDescriptor.open(data, ParcelFileDescriptor.MODE_READ_ONLY)) {
                // Each file is restored from its copy, with its full length, as a plain file with
                // owner-only permissions.
                agent.onRestoreFile(in, file.getValue().length, new File(app.getDataDir(), file.getKey()),
                        BackupAgent.TYPE_FILE, 0600, System.currentTimeMillis());
            }
        }
        Set<String> kept = new TreeSet<>(files.keySet());
        // remove returns true only if the file existed before the restore, so these also check
        // that both files were there to drop.
        assertTrue(kept.remove("shared_prefs/Hawk2.xml"));
        assertTrue(kept.remove("shared_prefs/first_launch_preferences.xml"));
        // Every other file must come back under the same path.
        assertEquals(kept, new TreeSet<>(backedUp(app)));
    }

    /** The files a full backup holds, by their path in the app's data folder: all of them, less its cache. */
    private static List<String> backedUp(Application app) throws IOException {
        Path data = app.getDataDir().toPath();
        try (Stream<Path> paths = Files.walk(data)) {
            // Path.startsWith compares whole path components, so only files inside the cache
            // folder are left out.
            return paths.filter(path -> Files.isRegularFile(path) && !path.startsWith(app.getCacheDir().toPath()))
                    .map(path -> data.relativize(path).toString()).collect(Collectors.toList());
        }
    }
}
