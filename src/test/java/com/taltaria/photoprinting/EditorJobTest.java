package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.click;
import static com.taltaria.photoprinting.AppStart.find;
import static com.taltaria.photoprinting.AppStart.rows;
import static com.taltaria.photoprinting.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.taltaria.photoprinting.presentation.ui.pack_alert.PackAlertActivity;
import com.taltaria.photoprinting.presentation.ui.photo_cropper.PhotoCropperActivity;
import com.taltaria.photoprinting.presentation.ui.photo_editor.PhotoEditorActivity;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;
import com.taltaria.photoprinting.presentation.ui.photo_quantity.PhotoQuantityActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J11, J12, J13: the photo editor keeps its edits, a crop stays on the photo, a pack shows its quantity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    @Rule
    public final AppStart start = new AppStart();
    private SQLiteDatabase media;

    @Before
    public void setUp() throws Exception {
        media = PhotosJobTest.MediaProvider.register();
        AppStart.allowStorage();
    }

    @After
    public void tearDown() {
        media.close();
    }

    @Test
    public void editsBeforeAndAfterApplyToAllAreStoredOnCloseAndARemovedPhotoStaysRemoved() throws Exception {
        PhotoEditorActivity editor = editor();
        View screen = editor.getWindow().getDecorView();
        tap(((RecyclerView) editor.findViewById(R.id.settings_list)).getChildAt(2).findViewById(R.id.image_color));
        click(screen, "Apply to all");
        PackAlertActivity alert = start.follow(PackAlertActivity.class, 20);
        click(alert.findViewById(R.id.card_photos), "Apply to all");
        start.follow(PhotoEditorActivity.class, 20);

        // After Apply to all: c.jpg removed, then the next photo gets a font and a message.
        click(screen, "Remove");
        tap(find(screen, "Font"));
        tap(find(screen, "FF Market"));
        ((TextView) editor.findViewById(R.id.pager_images).findViewById(R.id.edit_message)).setText("Happy birthday");
        editor.onBackPressed();
        start.follow(PhotoPreviewActivity.class, 20);

        assertEquals(Arrays.asList(path("b.jpg") + " #0A0203 FF Market Happy birthday", path("a.jpg") + " #0A0203 null null"),
                stored("local_path, message_bottom_colour, message_bottom_font, message_bottom"));
    }

    @Test
    public void aCropStaysInsideThePhotoAndIsFlagged() throws Exception {
        PhotoEditorActivity editor = editor();
        click(editor.getWindow().getDecorView(), "Crop");
        PhotoCropperActivity cropper = start.follow(PhotoCropperActivity.class, 20);
        drag(cropper.findViewById(R.id.image_view), 160, 200, -1500, -1500);
        cropper.findViewById(R.id.button_apply).performClick();
        start.follow(PhotoEditorActivity.class, 20);
        editor.onBackPressed();
        start.follow(PhotoPreviewActivity.class, 20);

        List<String> crop = Arrays.asList(stored("cropped_manually, crop_top_left_x, crop_top_left_y,"
                + " crop_bottom_right_x, crop_bottom_right_y").get(0).split(" "));
        assertEquals(crop.toString(), "1", crop.get(0));
        // Dragged past the photo's corner, the crop stops at its edges (the photo is 1800 x 1200).
        assertTrue(crop.toString(), Integer.parseInt(crop.get(1)) >= 0 && Integer.parseInt(crop.get(2)) > 0
                && Integer.parseInt(crop.get(3)) <= 1800 && Integer.parseInt(crop.get(4)) == 1200);
    }

    @Test
    public void aPackShowsItsQuantityAndKeepsItsBackground() throws Exception {
        PhotoEditorActivity editor = editor();
        click(editor.getWindow().getDecorView(), "Quantity 1");
        PhotoQuantityActivity quantity = start.follow(PhotoQuantityActivity.class, 20);
        click(quantity.getWindow().getDecorView(), "+");
        click(quantity.getWindow().getDecorView(), "+");
        click(quantity.getWindow().getDecorView(), "Save");
        start.follow(PhotoEditorActivity.class, 20);
        editor.onBackPressed();
        PhotoPreviewActivity preview = start.follow(PhotoPreviewActivity.class, 20);
        RecyclerView prints = preview.findViewById(R.id.recycler_photo_preview);
        prints.getChildAt(0).findViewById(R.id.button_edit).performClick();

        PhotoEditorActivity pack = start.follow(PhotoEditorActivity.class, 20);
        List<String> packTexts = texts(pack.getWindow().getDecorView());
        assertTrue(packTexts.toString(), packTexts.contains("Quantity 3"));
        tap(((RecyclerView) pack.findViewById(R.id.settings_list)).getChildAt(2).findViewById(R.id.image_color));
        pack.onBackPressed();
        start.follow(PhotoPreviewActivity.class, 20);

        // c.jpg's pack: three prints, its pattern background as it was, the text colour chosen in the pack.
        assertEquals(path("c.jpg") + " 3 null 11 #0A0203",
                stored("local_path, media_quantity, border_colour, border_pattern_id, message_bottom_colour").get(0));
    }

    /** Home, Photo prints, Create, the device album's three photos picked and uploaded, then a tap on the first print. */
    private PhotoEditorActivity editor() throws Exception {
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
            PhotosJobTest.photo(storage, media, "Camera", 1, name, 1800, 1200, Bitmap.CompressFormat.JPEG);
        }
        PhotoPreviewActivity preview = PhotosJobTest.preview(start, PhotosJobTest.gallery(start), "Camera", 3);
        RecyclerView prints = preview.findViewById(R.id.recycler_photo_preview);
        prints.getChildAt(0).findViewById(R.id.image_photo).performClick();
        return start.follow(PhotoEditorActivity.class, 20);
    }

    private static List<String> stored(String columns) {
        return rows("SELECT " + columns.replaceAll("(\\w+)", "image_transformations_$1")
                + " FROM image_transformations ORDER BY image_transformations_id");
    }

    private String path(String name) {
        return new File(storage.getRoot(), name).getPath();
    }

    /** Taps a view once the settings list takes taps again: 500 ms after it last marked a choice. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppStart.tap(view);
    }

    private static void drag(View view, float x, float y, float dx, float dy) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE,
                    x + dx * step / 10, y + dy * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
