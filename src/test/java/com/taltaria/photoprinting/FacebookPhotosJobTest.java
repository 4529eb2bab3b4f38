/*
 * Drives the gallery's Facebook source through the whole pick flow: a first login the backend
 * refuses, a second it accepts, the album list, one album's photos, two picks and the upload. Each
 * action is followed by start.follow, which returns the expected activity once its condition
 * holds, so assertions run only on a settled screen. The backend's sign-in answer is the only
 * setting the test flips, and the final check reads the local image_transformations table.
 */
package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.click;
import static com.taltaria.photoprinting.AppStart.rows;
import static com.taltaria.photoprinting.AppStart.tap;
import static com.taltaria.photoprinting.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.AccessToken;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Picking photos from Facebook: the gallery's Facebook source signs in at the login stand-in, lists the Graph stand-in's albums and photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookPhotosJobTest {

    @Rule
    public final AppStart start = new AppStart();

    @Test
    public void aDeclinedLoginKeepsThePlaceholderASignedInOneListsAlbumsAndTwoPickedPhotosReachThePreview()
            throws Exception {
        // The user allows storage access.
        AppStart.allowStorage();
        GalleryActivity gallery = PhotosJobTest.gallery(start);
        // Waiting for the device button to be selected lets the gallery finish opening on its
        // default source before the Facebook source is chosen.
        start.follow(GalleryActivity.class, 20, screen -> screen.findViewById(R.id.image_btn_device).isSelected());

        tap(gallery.findViewById(R.id.image_btn_facebook));
        View screen = gallery.getWindow().getDecorView();
        assertTrue(texts(screen).toString(), texts(screen).contains("Log in with Facebook"));

        // The user declines at Facebook's login (the stand-in's answer until the test signs in): the placeholder stays.
        click(screen, "Log in with Facebook");
        start.follow(GalleryActivity.class, 20);
        // A declined login leaves the SDK with no current access token, so the gallery keeps its
        // placeholder and hides the content.
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.layout_placeholder).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.layout_content).getVisibility());

        // From here on the backend accepts the sign-in, so the same button now succeeds.
        start.backend.setFacebookSignIn(true);
        click(screen, "Log in with Facebook");
        start.follow(GalleryActivity.class, 20);
        RecyclerView grid = gallery.findViewById(R.id.recycler_gallery);
        // Both the adapter count and the laid-out child count must reach 2, since texts reads the
        // row views, which exist only after layout.
        start.follow(GalleryActivity.class, 20,
                top -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        // Each album row gives its name and then its photo count.
        assertEquals(Arrays.asList("Summer holiday", "3", "Family", "2"), texts(grid));

        click(grid, "Summer holiday");
        start.follow(GalleryActivity.class, 20, top -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3);
        // Picking rows 0 and 2 skips the middle photo, and the stored rows below are expected in
        // this pick order.
        grid.getChildAt(0).findViewById(R.id.layout_root).performClick();
        grid.getChildAt(2).findViewById(R.id.layout_root).performClick();
        // Idling the main looper runs the work the clicks posted, so both picks are registered
        // before Upload is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        gallery.findViewById(R.id.button_upload).performClick();
        PhotoPreviewActivity preview = start.follow(PhotoPreviewActivity.class, 30);
        assertEquals(2, ((RecyclerView) preview.findViewById(R.id.recycler_photo_preview)).getAdapter().getItemCount());
        // Stored as Facebook images, at the size the Graph stand-in served them.
        assertEquals(Arrays.asList("FACEBOOK 30150001 1600 1200", "FACEBOOK 30150003 1200 1600"), rows(
                "SELECT image_transformations_source_type, image_transformations_source_id,"
                        + " image_transformations_width, image_transformations_height FROM image_transformations"
                        + " ORDER BY image_transformations_order"));
    }
}
