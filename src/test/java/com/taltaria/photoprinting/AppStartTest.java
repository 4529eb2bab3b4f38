/*
 * Robolectric tests check that the app starts as its manifest declares. The first test builds the
 * launcher's splash activity by hand, records each fragment whose view is created, and checks the
 * fragments' order and presenters. The other tests use the AppStart rule to run the app until
 * HomeActivity shows, then check the recorded screens and syncs, or rows read from the database.
 * JUnit makes a new test instance for each method, so each test gets its own AppStart.
 */
package com.taltaria.photoprinting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.taltaria.photoprinting.presentation.SnapsApp;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;
import com.taltaria.photoprinting.presentation.ui.splash.SplashActivity;
import com.taltaria.photoprinting.presentation.ui.splash.fragment.simple.SplashSimpleFragment;
import com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading.SplashLoadingFragment;
import com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading.SplashLoadingPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app in its host: its manifest's Application and launcher, the splash through the real graph, the first syncs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Rule
    public final AppStart start = new AppStart();

    @Test
    public void appStartsFromItsManifestAndSplashShowsItsFragmentsThroughTheObjectGraph() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SnapsApp);
        assertNotNull(((SnapsApp) app).getComponent());
        // The launch intent is resolved from the manifest's launcher entry. If it were null, the
        // next line would throw a NullPointerException instead of failing an assertion.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        // The activity is only created here, so the callbacks below are in place before start()
        // and resume() lead added fragments to create their views.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).create();
        final List<Fragment> shown = new ArrayList<>();
        // Passing false limits recording to this manager's own fragments. Child fragments are not
        // counted, so the size check counts only top-level fragments.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                shown.add(f);
            }
        }, false);
        SplashActivity splash = controller.start().resume().visible().get();
        // Idling for 500 ms runs the main looper's posts that are due within that time, such as a
        // later fragment transaction, before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);

        assertNotNull(splash.getPresenter());
        // The list is in view-creation order, so the simple fragment's view was created before the
        // loading fragment's.
        assertEquals(2, shown.size());
        assertTrue(shown.get(0) instanceof SplashSimpleFragment);
        assertTrue(shown.get(1) instanceof SplashLoadingFragment);
        assertNotNull(((BaseFragment) shown.get(0)).getPresenter());
        assertTrue(((BaseFragment) shown.get(1)).getPresenter() instanceof SplashLoadingPresenter);
        // The loading fragment is still resumed after the idle, so nothing replaced it in those
        // 500 ms.
        assertTrue(shown.get(1).isResumed());
        controller.pause().stop().destroy();
    }

    @Test
    public void onAFreshInstallTheSplashSyncsRunOnceEachAgainstTheStandInAndTheAppReachesOneHome() throws Exception {
        // 60 is the limit passed to AppStart.run while it waits for HomeActivity.
        Activity screen = start.run(HomeActivity.class, 60);

        assertTrue(screen instanceof HomeActivity);
        // Exactly two screens means the splash opened a single Home and was destroyed.
        assertEquals(2, start.screens.size());
        assertTrue(start.screens.get(0) instanceof SplashActivity);
        assertTrue(start.screens.get(0).isDestroyed());
        String[] authorities = screen.getResources().getStringArray(R.array.sync_authorities);
        // List equality requires each authority from the resource array exactly once, in array
        // order.
        assertEquals(Arrays.asList(authorities), start.syncs);
    }

    /** The server's lower-case names ("giftcard", "list") are matched to constants the same way in a Turkish locale. */
    @Test
    @Config(qualifiers = "tr-rTR")
    public void onAPhoneSetToTurkishTheCatalogueIsStoredAndTheAppReachesHome() throws Exception {
        start.run(HomeActivity.class, 60);

        // Turkish upper-casing turns "i" into a dotted capital I, so "GIFTCARD" matches only if
        // the conversion ignores the device locale. DISTINCT with ORDER BY makes the expected list
        // independent of row count and insert order.
        assertEquals(Arrays.asList("GIFTCARD", "PRODUCT"),
                AppStart.rows("SELECT DISTINCT products_type FROM products ORDER BY products_type"));
    }
}
