package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.click;
import static com.taltaria.photoprinting.AppStart.rows;
import static com.taltaria.photoprinting.AppStart.tap;
import static com.taltaria.photoprinting.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;
import com.taltaria.photoprinting.presentation.ui.preview_warning.PreviewWarningActivity;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The gallery's Instagram source: the login page's redirect signs in, two picked photos are stored at the standard
 * resolution and reach the preview, and the gallery opened again from there keeps them. Both taken back there and a new
 * one picked, the new photo is stored with its file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstagramPhotosJobTest {

    @Rule
    public final AppStart start = new AppStart();

    @Test
    public void afterTheLoginRedirectTwoPickedPhotosAreStoredAtStandardResolutionAndTheGalleryOpensAgain()
            throws Exception {
        // The gallery opens on the device source, so storage access is granted first.
        AppStart.allowStorage();
        GalleryActivity gallery = PhotosJobTest.gallery(start);
        // Waits until the device source is selected, that is, the gallery has finished opening,
        // before switching source.
        start.follow(GalleryActivity.class, 20, screen -> screen.findViewById(R.id.image_btn_device).isSelected());
        tap(gallery.findViewById(R.id.image_btn_instagram));
        click(gallery.getWindow().getDecorView(), "Log in with Instagram");

        // The browser's part: it opens the login page, which redirects to the app's callback with the code.
        WebView web = gallery.findViewById(R.id.web_view);
        // Redirects are not followed, so the Location header holds the app's callback URL with the
        // code. It is handed to the web view client as if the browser had landed there.
        HttpURLConnection login = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        login.setInstanceFollowRedirects(false);
        shadowOf(web).getWebViewClient().onPageFinished(web, login.getHeaderField("Location"));
        RecyclerView grid = gallery.findViewById(R.id.recycler_gallery);
        // getChildAt only sees laid-out rows, so this waits until at least two are bound.
        start.follow(GalleryActivity.class, 20, top -> grid.getChildCount() >= 2);
        grid.getChildAt(0).findViewById(R.id.layout_root).performClick();
        grid.getChildAt(1).findViewById(R.id.layout_root).performClick();
        // Runs pending main-thread work so both picks count before the upload.
        shadowOf(Looper.getMainLooper()).idle();
        gallery.findViewById(R.id.button_upload).performClick();
        // Both are kept though the stand-in's 640 px images are low resolution for the print.
        RecyclerView cards = start.follow(PreviewWarningActivity.class, 30).findViewById(R.id.recycler_warnings);
        // After one Keep the list rebinds and the second warning moves to position 0, so the same
        // index is used after the screen settles.
        click(cards.getChildAt(0), "Keep");
        start.follow(PreviewWarningActivity.class, 10);
        click(cards.getChildAt(0), "Keep");
        PhotoPreviewActivity preview = start.follow(PhotoPreviewActivity.class, 30);
        assertEquals(2, ((RecyclerView) preview.findViewById(R.id.recycler_photo_preview)).getAdapter().getItemCount());
        // Stored at the standard resolution the Instagram stand-in serves.
        assertEquals(Arrays.asList("INSTAGRAM 1 640 640", "INSTAGRAM 2 640 640"), rows(
                "SELECT image_transformations_source_type, image_transformations_source_id,"
                        + " image_transformations_width, image_transformations_height FROM image_transformations"
                        + " ORDER BY image_transformations_order"));

        click(preview.getWindow().getDecorView(), "Add photos");
        // Opened again, it reads the cached files, lists the device's albums (none here) and keeps both picks.
        GalleryActivity again = start.follow(GalleryActivity.class, 20,
                screen -> screen.findViewById(R.id.image_btn_device).isSelected());
        // The counter still reads 2: the picks survive reopening the gallery.
        assertEquals(Arrays.asList("2/10 $6.49", "Photo Printing", "Albums", "Photos", "Upload"),
                texts(again.getWindow().getDecorView()));

        // Both picks taken back and a third picked: fewer picks than stored photos, and the new one is fetched too.
        tap(again.findViewById(R.id.image_btn_instagram));
        RecyclerView regrid = again.findViewById(R.id.recycler_gallery);
        start.follow(GalleryActivity.class, 20, top -> regrid.getChildCount() >= 3);
        // Clicks toggle: the first two are unpicked and the third is picked.
        for (int i = 0; i < 3; i++) {
            regrid.getChildAt(i).findViewById(R.id.layout_root).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.button_upload).performClick();
        // Only the new photo brings a warning this time.
        click(start.follow(PreviewWarningActivity.class, 30).findViewById(R.id.recycler_warnings), "Keep");
        start.follow(PhotoPreviewActivity.class, 30);
        List<String> stored = rows("SELECT image_transformations_source_id, image_transformations_width,"
                + " image_transformations_local_path FROM image_transformations");
        assertEquals(1, stored.size());
        // substring(6) drops "3 640 ", six characters, leaving the local path. That file must
        // exist on disk.
        assertTrue(stored.get(0), stored.get(0).startsWith("3 640 ") && new File(stored.get(0).substring(6)).isFile());
    }
}
