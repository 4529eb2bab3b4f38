package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.click;
import static com.taltaria.photoprinting.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.taltaria.photoprinting.presentation.SnapsApp;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;
import com.taltaria.photoprinting.presentation.ui.pack_alert.PackAlertActivity;
import com.taltaria.photoprinting.presentation.ui.photo_cropper.PhotoCropperActivity;
import com.taltaria.photoprinting.presentation.ui.photo_editor.PhotoEditorActivity;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;
import com.taltaria.photoprinting.presentation.ui.photo_quantity.PhotoQuantityActivity;
import com.taltaria.photoprinting.presentation.ui.product_details.ProductDetailsListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localbackend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J11, J12, J13: the photo editor keeps its edits, a crop stays on the photo, a pack shows its quantity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private LocalBackend backend;
    private SQLiteDatabase media;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start(0);
        AppStart.use(backend);
        media = SQLiteDatabase.create(null);
        media.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id INTEGER, bucket_display_name TEXT,"
                + " _data TEXT, _display_name TEXT, mime_type TEXT, width INTEGER, height INTEGER, _size INTEGER,"
                + " orientation INTEGER, datetaken INTEGER)");
        Robolectric.buildContentProvider(MediaProvider.class).create("media").get().media = media;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        media.close();
        backend.stop();
        System.clearProperty("photoprinting.api_url");
        System.clearProperty("photoprinting.instagram_api_url");
        System.clearProperty("photoprinting.instagram_auth_url");
    }

    @Test
    public void editsBeforeAndAfterApplyToAllAreStoredOnCloseAndARemovedPhotoStaysRemoved() throws Exception {
        AppStart start = new AppStart();
        PhotoEditorActivity editor = editor(start);
        View screen = editor.getWindow().getDecorView();
        tap(((RecyclerView) editor.findViewById(R.id.settings_list)).getChildAt(2).findViewById(R.id.image_color));
        click(screen, "Apply to all");
        PackAlertActivity alert = start.follow(PackAlertActivity.class, 20);
        click(alert.findViewById(R.id.card_photos), "Apply to all");
        start.follow(PhotoEditorActivity.class, 20);

        // After Apply to all: c.jpg removed, then the next photo gets a font and a message.
        click(screen, "Remove");
        tap(AppStart.find(screen, "Font"));
        click(screen, "FF Market");
        ((TextView) editor.findViewById(R.id.pager_images).findViewById(R.id.edit_message)).setText("Happy birthday");
        editor.onBackPressed();
        start.follow(PhotoPreviewActivity.class, 20);

        assertEquals(Arrays.asList(
                Arrays.asList(path("b.jpg"), "#0A0203", "FF Market", "Happy birthday"),
                Arrays.asList(path("a.jpg"), "#0A0203", null, null)),
                rows("local_path, message_bottom_colour, message_bottom_font, message_bottom"));
    }

    @Test
    public void aCropStaysInsideThePhotoAndIsFlagged() throws Exception {
        AppStart start = new AppStart();
        PhotoEditorActivity editor = editor(start);
        click(editor.getWindow().getDecorView(), "Crop");
        PhotoCropperActivity cropper = start.follow(PhotoCropperActivity.class, 20);
        drag(cropper.findViewById(R.id.image_view), 160, 200, -1500, -1500);
        cropper.findViewById(R.id.button_apply).performClick();
        start.follow(PhotoEditorActivity.class, 20);
        editor.onBackPressed();
        start.follow(PhotoPreviewActivity.class, 20);

        List<String> crop = rows("cropped_manually, crop_top_left_x, crop_top_left_y, crop_bottom_right_x,"
                + " crop_bottom_right_y").get(0);
        assertEquals(crop.toString(), "1", crop.get(0));
        // Dragged past the photo's corner, the crop stops at its edges (the photo is 1800 x 1200).
        assertTrue(crop.toString(), Integer.parseInt(crop.get(1)) >= 0 && Integer.parseInt(crop.get(2)) > 0
                && Integer.parseInt(crop.get(3)) <= 1800 && Integer.parseInt(crop.get(4)) == 1200);
    }

    @Test
    public void aPackShowsItsQuantityAndKeepsItsBackground() throws Exception {
        AppStart start = new AppStart();
        PhotoEditorActivity editor = editor(start);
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tap(((RecyclerView) pack.findViewById(R.id.settings_list)).getChildAt(2).findViewById(R.id.image_color));
        pack.onBackPressed();
        start.follow(PhotoPreviewActivity.class, 20);

        // c.jpg's pack: three prints, its pattern background as it was, the text colour chosen in the pack.
        assertEquals(Arrays.asList(path("c.jpg"), "3", null, "11", "#0A0203"),
                rows("local_path, media_quantity, border_colour, border_pattern_id, message_bottom_colour").get(0));
    }

    /** Home, Photo prints, Create, the device album with three photos picked, Upload, then a tap on the first print. */
    private PhotoEditorActivity editor(AppStart start) throws Exception {
        photo("Camera", 1, "a.jpg", 1800, 1200);
        photo("Camera", 1, "b.jpg", 1800, 1200);
        photo("Camera", 1, "c.jpg", 1800, 1200);
        Activity home = start.run(backend, HomeActivity.class, 60);
        click(home.getWindow().getDecorView(), "Photo prints");
        ProductDetailsListActivity details = start.follow(ProductDetailsListActivity.class, 20);
        click(details.getWindow().getDecorView(), "Create");
        GalleryActivity gallery = start.follow(GalleryActivity.class, 20);
        click(gallery.getWindow().getDecorView(), "Camera");
        RecyclerView grid = gallery.findViewById(R.id.recycler_gallery);
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).findViewById(R.id.layout_root).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        gallery.findViewById(R.id.button_upload).performClick();
        PhotoPreviewActivity preview = start.follow(PhotoPreviewActivity.class, 20);
        RecyclerView prints = preview.findViewById(R.id.recycler_photo_preview);
        prints.getChildAt(0).findViewById(R.id.image_photo).performClick();
        PhotoEditorActivity editor = start.follow(PhotoEditorActivity.class, 20);
        // The settings list takes no tap for 500 ms after it marks the shown photo's choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return editor;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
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

    /** The given image_transformations columns of each stored photo, in id order. */
    private static List<List<String>> rows(String columns) {
        Cursor cursor = ((SnapsApp) RuntimeEnvironment.getApplication()).getComponent().getDatabase().getOpenHelper()
                .getReadableDatabase().query("SELECT " + columns.replaceAll("(\\w+)", "image_transformations_$1")
                        + " FROM image_transformations ORDER BY image_transformations_id");
        List<List<String>> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            List<String> row = new ArrayList<>();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                row.add(cursor.getString(i));
            }
            rows.add(row);
        }
        cursor.close();
        return rows;
    }

    private String path(String name) {
        return new File(storage.getRoot(), name).getAbsolutePath();
    }

    /** A photo file on the device and its row in the media store, as the camera leaves them. */
    private void photo(String album, long albumId, String name, int width, int height) throws Exception {
        File file = new File(storage.getRoot(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40 * (int) albumId, 120, 200));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues row = new ContentValues();
        row.put("bucket_id", albumId);
        row.put("bucket_display_name", album);
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("mime_type", "image/jpeg");
        row.put("width", width);
        row.put("height", height);
        row.put("_size", file.length());
        row.put("orientation", 0);
        row.put("datetaken", System.currentTimeMillis());
        media.insert("images", null, row);
    }

    /** The host's media store (Robolectric has none): its images table, queried as MediaProvider queries it. */
    public static class MediaProvider extends ContentProvider {
        SQLiteDatabase media;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return media.query("images", projection, selection == null ? null : "(" + selection + ")", selectionArgs,
                    null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
