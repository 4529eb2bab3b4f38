package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.click;
import static com.taltaria.photoprinting.AppStart.find;
import static com.taltaria.photoprinting.AppStart.rows;
import static com.taltaria.photoprinting.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;

/**
 * The photo editor: its edits are kept, a message typed on a photo stays on that photo, a crop stays on the photo
 * and is drawn as chosen, a pack shows its quantity.
 */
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
        // The third setting row's colour is applied to c.jpg, then confirmed for all photos at the
        // pack alert.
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

        // c.jpg is removed. b.jpg has the colour, font and message, while a.jpg has only the
        // colour given by Apply to all.
        assertEquals(Arrays.asList(path("b.jpg") + " #0A0203 FF Market Happy birthday", path("a.jpg") + " #0A0203 null null"),
                stored("local_path, message_bottom_colour, message_bottom_font, message_bottom"));
    }

    /**
     * The second photo's message field tapped as a user does on a phone: the editor stays on it, shows the message
     * in a strip that holds a line of text and stores the message on that photo.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aMessageTypedOnTheSecondPhotoIsStoredOnThatPhotoOnly() throws Exception {
        PhotoEditorActivity editor = editor();
        next(editor);
        EditText field = page(editor, 1).findViewById(R.id.edit_message);
        // Window coordinates, because the tap is sent to the decor view at the field's centre with
        // no movement.
        int[] at = new int[2];
        field.getLocationInWindow(at);
        // A tap on the field, the keyboard opens, the message is typed and Done pressed, the keyboard closes.
        drag(editor.getWindow().getDecorView(), at[0] + field.getWidth() / 2f, at[1] + field.getHeight() / 2f, 0, 0);
        keyboard(editor, true);
        field.append("Mensaje dos");
        // With the keyboard open, the field less its padding must still fit one line.
        assertTrue("a line of text fits in the strip",
                field.getHeight() - field.getPaddingTop() - field.getPaddingBottom() >= field.getLineHeight());
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        keyboard(editor, false);
        editor.onBackPressed();
        start.follow(PhotoPreviewActivity.class, 20);

        // Only b.jpg, the second page, has the message.
        assertEquals(Arrays.asList(path("c.jpg") + " null", path("b.jpg") + " Mensaje dos", path("a.jpg") + " null"),
                stored("local_path, message_bottom"));
    }

    /** A crop of the portrait turned by the user, then of the panorama: each drawn as chosen, stored inside its photo. */
    @Test
    public void aCropStaysInsideThePhotoIsFlaggedAndIsDrawnAsChosen() throws Exception {
        PhotoEditorActivity editor = editor();
        // Turning c.jpg, 1500 x 2000, makes it 2000 x 1500 before the crop.
        tap(editor.findViewById(R.id.button_rotate));
        Bitmap portrait = crop(editor, 0);
        next(editor);
        Bitmap panorama = crop(editor, 1);
        editor.onBackPressed();
        start.follow(PhotoPreviewActivity.class, 20);

        List<String> rows = stored("local_path, rotation_degrees, crop_top_left_x, crop_top_left_y,"
                + " crop_bottom_right_x, crop_bottom_right_y, cropped_manually");
        List<String> crop = Arrays.asList(rows.get(0).split(" "));
        // cropped_manually is stored as 1.
        assertEquals(crop.toString(), "1", crop.get(6));
        // Dragged past the photo's corner, the crop stops at its edges (the portrait, turned, is 2000 x 1500).
        assertTrue(crop.toString(), Integer.parseInt(crop.get(2)) >= 0 && Integer.parseInt(crop.get(3)) > 0
                && Integer.parseInt(crop.get(4)) <= 2000 && Integer.parseInt(crop.get(5)) == 1500);
        assertShowsPart(portrait, crop);
        assertShowsPart(panorama, Arrays.asList(rows.get(1).split(" ")));
    }

    @Test
    public void aPackShowsItsQuantityAndKeepsItsBackground() throws Exception {
        PhotoEditorActivity editor = editor();
        // 1 + 2 presses of "+" gives the pack's quantity 3.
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

    /**
     * Home, Photo prints, Create, the device album's three photos picked and uploaded (shown newest first: a portrait,
     * a panorama, a landscape), then a tap on the first print.
     */
    private PhotoEditorActivity editor() throws Exception {
        // Three shapes told apart by size: a 2000 x 1500 landscape, a 2400 x 1200 panorama and a
        // 1500 x 2000 portrait. Shown newest first, so c.jpg is page 0.
        PhotosJobTest.photo(storage, media, "Camera", 1, "a.jpg", 2000, 1500, Bitmap.CompressFormat.JPEG);
        PhotosJobTest.photo(storage, media, "Camera", 1, "b.jpg", 2400, 1200, Bitmap.CompressFormat.JPEG);
        PhotosJobTest.photo(storage, media, "Camera", 1, "c.jpg", 1500, 2000, Bitmap.CompressFormat.JPEG);
        PhotoPreviewActivity preview = PhotosJobTest.preview(start, PhotosJobTest.gallery(start), "Camera", 3);
        RecyclerView prints = preview.findViewById(R.id.recycler_photo_preview);
        prints.getChildAt(0).findViewById(R.id.image_photo).performClick();
        return start.follow(PhotoEditorActivity.class, 20);
    }

    /** The user swipes to the next photo. */
    private void next(PhotoEditorActivity editor) throws Exception {
        RecyclerView pager = editor.findViewById(R.id.pager_images);
        // A left swipe from 80% of the pager's width by 60% of it; at 1000 px wide it goes from
        // 800 to 200.
        drag(pager, pager.getWidth() * 0.8f, pager.getHeight() / 2f, -pager.getWidth() * 0.6f, 0);
        start.follow(PhotoEditorActivity.class, 5);
    }

    private static View page(PhotoEditorActivity editor, int position) {
        // Null for a page that is not laid out.
        return ((RecyclerView) editor.findViewById(R.id.pager_images)).getLayoutManager().findViewByPosition(position);
    }

    /** Crops the shown photo dragged past its corner; returns what the editor then draws in its box. */
    private Bitmap crop(PhotoEditorActivity editor, int position) throws Exception {
        click(editor.getWindow().getDecorView(), "Crop");
        PhotoCropperActivity cropper = start.follow(PhotoCropperActivity.class, 20);
        // From (160, 200) by -1500 on both axes, far past the photo's top-left corner, so the
        // stored crop must stop at the photo's edges.
        drag(cropper.findViewById(R.id.image_view), 160, 200, -1500, -1500);
        cropper.findViewById(R.id.button_apply).performClick();
        start.follow(PhotoEditorActivity.class, 20);
        ImageView photo = page(editor, position).findViewById(R.id.image_photo);
        // A copy, so the pixels checked are those drawn now.
        return ((BitmapDrawable) photo.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * The drawn box shows the stored part of the photo turned as stored (path, degrees, crop corners): near its
     * corners and at its centre it has the photo's colours there, which differ from part to part.
     */
    private static void assertShowsPart(Bitmap drawn, List<String> crop) {
        Bitmap photo = BitmapFactory.decodeFile(crop.get(0));
        Matrix turn = new Matrix();
        // The crop corners are in the turned photo's coordinates, so the decoded photo is turned
        // by the stored degrees first.
        turn.postRotate(Integer.parseInt(crop.get(1)));
        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), turn, true);
        int left = Integer.parseInt(crop.get(2));
        int top = Integer.parseInt(crop.get(3));
        int right = Integer.parseInt(crop.get(4));
        int bottom = Integer.parseInt(crop.get(5));
        // Samples at 5%, 50% and 95% along both axes. For a crop 0 to 2000 wide, 95% reads x =
        // 1900 in the photo.
        for (float at : new float[] {0.05f, 0.5f, 0.95f}) {
            int shown = drawn.getPixel((int) (drawn.getWidth() * at), (int) (drawn.getHeight() * at));
            int chosen = photo.getPixel((int) (left + (right - left) * at), (int) (top + (bottom - top) * at));
            // Only red and green are compared, each within 12 of 255.
            assertTrue(crop + " at " + at + ": " + Integer.toHexString(shown) + " for " + Integer.toHexString(chosen),
                    Math.abs(Color.red(shown) - Color.red(chosen)) < 12
                    && Math.abs(Color.green(shown) - Color.green(chosen)) < 12);
        }
    }

    private static List<String> stored(String columns) {
        // Each column word gets the table's prefix, e.g. "local_path, message_bottom" becomes
        // "image_transformations_local_path, image_transformations_message_bottom". Rows come in
        // id order.
        return rows("SELECT " + columns.replaceAll("(\\w+)", "image_transformations_$1")
                + " FROM image_transformations ORDER BY image_transformations_id");
    }

    private String path(String name) {
        return new File(storage.getRoot(), name).getPath();
    }

    /** Taps a view once the settings list takes taps again: 500 ms after it last marked a choice. */
    private static void tap(View view) {
        // 600 ms, past the 500 ms during which the list takes no taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppStart.tap(view);
    }

    /** The soft keyboard opens or closes: the window's visible frame (in Robolectric the display's) ends above it. */
    private static void keyboard(Activity screen, boolean open) {
        View root = screen.getWindow().getDecorView();
        // Halving the display height ends the visible frame at mid screen, as an open keyboard
        // does.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(open ? root.getHeight() / 2 : root.getHeight());
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void drag(View view, float x, float y, float dx, float dy) {
        // Ten moves 20 ms apart and the up at 220 ms. With dx -600 each move goes 60 further left.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE,
                    x + dx * step / 10, y + dy * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Runs what the gesture posted to the main thread before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
