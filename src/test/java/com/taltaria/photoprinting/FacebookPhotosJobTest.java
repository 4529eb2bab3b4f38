package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.click;
import static com.taltaria.photoprinting.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.AccessToken;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localbackend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J7: the gallery's Facebook source signs in at the login stand-in, lists the Graph stand-in's albums and photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookPhotosJobTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start(0);
        AppStart.use(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("photoprinting.api_url");
        System.clearProperty("photoprinting.instagram_api_url");
        System.clearProperty("photoprinting.instagram_auth_url");
        System.clearProperty("photoprinting.facebook_graph_url");
        System.clearProperty("photoprinting.facebook_login_url");
    }

    @Test
    public void aDeclinedLoginKeepsThePlaceholderASignedInOneListsAlbumsAndTwoPickedPhotosReachThePreview()
            throws Exception {
        // The user allows storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart start = new AppStart();
        GalleryActivity gallery = PhotosJobTest.gallery(start, backend);
        waitFor(() -> gallery.findViewById(R.id.image_btn_device).isSelected());

        gallery.findViewById(R.id.image_btn_facebook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = gallery.getWindow().getDecorView();
        assertTrue(texts(screen).toString(), texts(screen).contains("Log in with Facebook"));

        // The user declines at Facebook's login (the stand-in's answer until the test signs in): the placeholder stays.
        click(screen, "Log in with Facebook");
        start.follow(GalleryActivity.class, 20);
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.layout_placeholder).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.layout_content).getVisibility());

        backend.setFacebookSignIn(true);
        click(screen, "Log in with Facebook");
        start.follow(GalleryActivity.class, 20);
        RecyclerView grid = gallery.findViewById(R.id.recycler_gallery);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        assertEquals(Arrays.asList("Summer holiday", "3", "Family", "2"), texts(grid));

        click(grid, "Summer holiday");
        waitFor(() -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3);
        grid.getChildAt(0).findViewById(R.id.layout_root).performClick();
        grid.getChildAt(2).findViewById(R.id.layout_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        gallery.findViewById(R.id.button_upload).performClick();
        PhotoPreviewActivity preview = start.follow(PhotoPreviewActivity.class, 30);
        assertEquals(2, ((RecyclerView) preview.findViewById(R.id.recycler_photo_preview)).getAdapter().getItemCount());
        // Stored as Facebook images, at the size the Graph stand-in served them.
        assertEquals(Arrays.asList("FACEBOOK 30150001 1600 1200", "FACEBOOK 30150003 1200 1600"), PhotosJobTest.rows(
                "SELECT image_transformations_source_type, image_transformations_source_id,"
                        + " image_transformations_width, image_transformations_height FROM image_transformations"
                        + " ORDER BY image_transformations_order"));
    }

    /** Idles the main looper, where the Graph answers arrive, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("Timed out", condition.getAsBoolean());
    }
}
