/*
 * Exercises the app's photo picking against a device media store built in the test. MediaProvider
 * serves queries for authority "media" from an in-memory images table, and photo() writes both a
 * real image file and its matching row. The helpers gallery(), preview() and pick() walk from Home
 * through product details into the gallery, select the first photos of an album and upload them.
 * The tests then check the album counts, the preview header, the rows the basket writes to the
 * app's database, and the warnings raised for photos that cannot print. setUp must register the
 * provider before any screen queries it.
 */
package com.taltaria.photoprinting;

import static com.taltaria.photoprinting.AppStart.click;
import static com.taltaria.photoprinting.AppStart.rows;
import static com.taltaria.photoprinting.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.taltaria.photoprinting.presentation.ui.basket.BasketActivity;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;
import com.taltaria.photoprinting.presentation.ui.preview_warning.PreviewWarningActivity;
import com.taltaria.photoprinting.presentation.ui.product_details.ProductDetailsListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Picking photos from the device's media store, their warnings, the preview and the basket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosJobTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    @Rule
    public final AppStart start = new AppStart();
    /**
     * This in-memory images table is shared between photo(), which writes rows to it, and
     * MediaProvider, which answers queries from it. It is opened in setUp and closed after each
     * test.
     */
    private SQLiteDatabase media;

    @Before
    public void setUp() throws Exception {
        media = MediaProvider.register();
        AppStart.allowStorage();
    }

    @After
    public void tearDown() {
        media.close();
    }

    @Test
    public void theDeviceGalleryListsItsAlbumsWithTheirCountsAndTwoPickedPhotosReachThePreview() throws Exception {
        // Two photos go into album 1 and one into album 2. The gallery should therefore count 3
        // under All photos, 2 under Camera and 1 under Screenshots.
        photo(storage, media, "Camera", 1, "a.jpg", 1800, 1200, Bitmap.CompressFormat.JPEG);
        photo(storage, media, "Camera", 1, "b.jpg", 1800, 1200, Bitmap.CompressFormat.JPEG);
        photo(storage, media, "Screenshots", 2, "c.png", 1800, 1200, Bitmap.CompressFormat.PNG);
        GalleryActivity gallery = gallery(start);
        assertTrue(texts(gallery.getWindow().getDecorView()).containsAll(Arrays.asList(
                "All photos", "3", "Camera", "2", "Screenshots", "1")));

        PhotoPreviewActivity preview = preview(start, gallery, "Camera", 2);
        // The header's first number follows the photos picked: 2 here, and 0 when nothing is
        // picked.
        assertEquals("2/10 $6.49", texts(preview.getWindow().getDecorView()).get(0));
    }

    @Test
    public void withNoPhotoOnTheDeviceTheGalleryOpensEmpty() throws Exception {
        GalleryActivity gallery = gallery(start);
        // With an empty images table the screen still lays out its header, title and tabs. The
        // decor view holds exactly these texts, in this order.
        assertEquals(Arrays.asList("0/10 $6.49", "Photo Printing", "Albums", "Photos", "Upload"),
                texts(gallery.getWindow().getDecorView()));
    }

    @Test
    public void addToBasketPutsTheItemWithBothPhotosInTheBasket() throws Exception {
        File a = photo(storage, media, "Camera", 1, "a.jpg", 1800, 1200, Bitmap.CompressFormat.JPEG);
        File b = photo(storage, media, "Camera", 1, "b.jpg", 1800, 1200, Bitmap.CompressFormat.JPEG);
        PhotoPreviewActivity preview = preview(start, gallery(start), "Camera", 2);

        click(preview.getWindow().getDecorView(), "Add to basket");
        BasketActivity basket = start.follow(BasketActivity.class, 20);
        List<String> shown = texts(basket.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Photo prints", "15.2 x 10.2 cm, 2 prints pack, Gloss")));
        // These rows come straight from the app's database: a single basket item with id 1.
        List<String> items = rows("SELECT basket_items_id, basket_items_product_type FROM basket_items");
        assertEquals(Arrays.asList("1 PRODUCT"), items);
        // Both photos are stored under basket item 1 by their local paths, with b's row before
        // a's.
        assertEquals(Arrays.asList("1 " + b, "1 " + a), rows("SELECT image_transformations_basket_item_id,"
                + " image_transformations_local_path FROM image_transformations"));
    }

    @Test
    public void eachPhotoThatCannotPrintBringsItsWarningAndKeptOnesGoOnToThePreview() throws Exception {
        photo(storage, media, "Camera", 1, "good.jpg", 1800, 1200, Bitmap.CompressFormat.JPEG);
        // At 300 by 200 pixels this photo is far smaller than the 1800 by 1200 photos around it.
        photo(storage, media, "Camera", 1, "small.jpg", 300, 200, Bitmap.CompressFormat.JPEG);
        File gone = photo(storage, media, "Camera", 1, "gone.jpg", 1800, 1200, Bitmap.CompressFormat.JPEG);
        photo(storage, media, "Camera", 1, "huge.jpg", 1800, 1200, Bitmap.CompressFormat.JPEG);
        // The row now reports a size far above the file's real length. The file itself is
        // unchanged.
        media.execSQL("UPDATE images SET _size = 40000000 WHERE _display_name = 'huge.jpg'");
        File text = photo(storage, media, "Camera", 1, "text.jpg", 1800, 1200, Bitmap.CompressFormat.JPEG);
        // The row was written while this file held a JPEG. It now holds plain bytes that no
        // decoder can read, but still sits under a .jpg name and the image/jpeg mime type.
        try (OutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        GalleryActivity gallery = gallery(start);
        // The file is deleted only after the gallery has opened, so the store still holds its row.
        gone.delete();
        click(gallery.getWindow().getDecorView(), "Camera");
        // All five photos in the album are selected, faulty ones included.
        pick(gallery, 5);
        gallery.findViewById(R.id.button_upload).performClick();
        PreviewWarningActivity warning = start.follow(PreviewWarningActivity.class, 20);

        RecyclerView cards = warning.findViewById(R.id.recycler_warnings);
        List<String> titles = new ArrayList<>();
        // The first card on the screen is always child 0. Each Remove drops that card and waits
        // for the screen to settle, and the first card that offers Keep is kept and ends the loop.
        // The titles therefore record every card in the order shown, ending with the kept one.
        while (true) {
            List<String> card = texts(cards.getChildAt(0));
            titles.add(card.get(0));
            if (card.contains("Keep")) {
                click(cards.getChildAt(0), "Keep");
                break;
            }
            click(cards.getChildAt(0), "Remove");
            start.follow(PreviewWarningActivity.class, 10);
        }
        PhotoPreviewActivity preview = start.follow(PhotoPreviewActivity.class, 10);
        assertEquals(Arrays.asList("Unsupported format", "Photo too large", "Photo not found", "Low resolution photo"), titles);
        // Only good.jpg and the kept photo reach the preview, which gives the count of 2.
        assertEquals("2/10 $6.49", texts(preview.getWindow().getDecorView()).get(0));
    }

    /**
     * Follows the user's route: Home, then the Photo prints product, then its Create button, which
     * opens the gallery.
     */
    static GalleryActivity gallery(AppStart start) throws Exception {
        click(start.run(HomeActivity.class, 60).getWindow().getDecorView(), "Photo prints");
        click(start.follow(ProductDetailsListActivity.class, 20).getWindow().getDecorView(), "Create");
        return start.follow(GalleryActivity.class, 20);
    }

    /** Opens the album, picks its first photos and uploads them. */
    static PhotoPreviewActivity preview(AppStart start, GalleryActivity gallery, String album, int photos) throws Exception {
        // Tapping the album's name opens its photo grid.
        click(gallery.getWindow().getDecorView(), album);
        pick(gallery, photos);
        gallery.findViewById(R.id.button_upload).performClick();
        return start.follow(PhotoPreviewActivity.class, 20);
    }

    private static void pick(GalleryActivity gallery, int photos) {
        RecyclerView grid = gallery.findViewById(R.id.recycler_gallery);
        // Only children already laid out exist in the grid. A count above the number of visible
        // rows makes getChildAt return null and the click fail.
        for (int i = 0; i < photos; i++) {
            grid.getChildAt(i).findViewById(R.id.layout_root).performClick();
        }
        // Running the main looper's queued tasks applies the selections before the caller taps
        // Upload.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A photo file on the device and its row in the media store, as the camera or a download leaves them. */
    static File photo(TemporaryFolder storage, SQLiteDatabase media, String album, long albumId, String name, int width, int height, Bitmap.CompressFormat format) throws Exception {
        File file = new File(storage.getRoot(), name);
        // Every photo is drawn with its own gradient, so each file's bytes differ.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Its parts tell apart: red grows to the right, green downwards, blue is the album's.
        int[] line = new int[width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // For a photo 1800 pixels wide, x = 900 gives red 255 * 900 / 1800 = 127 by
                // integer division, and album 2 gives blue 40 * 2 = 80.
                line[x] = Color.rgb(255 * x / width, 255 * y / height, 40 * (int) albumId);
            }
            bitmap.setPixels(line, 0, width, 0, y, width, 1);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // 90 is the compression quality, which JPEG uses and PNG ignores.
            bitmap.compress(format, 90, out);
        }
        ContentValues row = new ContentValues();
        row.put("bucket_id", albumId);
        row.put("bucket_display_name", album);
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("mime_type", format == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
        row.put("width", width);
        row.put("height", height);
        // The size is read after the stream has closed, so the row matches the file as written. A
        // test can change either one afterwards.
        row.put("_size", file.length());
        row.put("orientation", 0);
        // Photos made one after another get non-decreasing capture times.
        row.put("datetaken", System.currentTimeMillis());
        media.insert("images", null, row);
        return file;
    }

    /**
     * The host's media store for authority "media" (Robolectric has none): an images table, queried as Android's
     * MediaProvider queries it, the selection in parentheses.
     */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase media;

        /**
         * Builds the table with the media store's column names and attaches it to the provider
         * instance that Robolectric creates. The same database is returned so that the test writes
         * the rows the provider reads.
         */
        static SQLiteDatabase register() {
            SQLiteDatabase media = SQLiteDatabase.create(null);
            media.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id INTEGER, bucket_display_name TEXT,"
                    + " _data TEXT, _display_name TEXT, mime_type TEXT, width INTEGER, height INTEGER, _size INTEGER,"
                    + " orientation INTEGER, datetaken INTEGER)");
            // create with the authority registers the provider with the resolver. The field is set
            // on that very instance, which is the one that answers queries.
            Robolectric.buildContentProvider(MediaProvider.class).create("media").get().media = media;
            return media;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Grouping, having and limit are never passed on. Projection, arguments and sort order
            // go to SQLite unchanged, and a null selection stays null so that every row matches.
            return media.query("images", projection, selection == null ? null : "(" + selection + ")", selectionArgs,
                    null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Only queries are served. Writes through the resolver change nothing, and delete and
         * update report zero rows.
         */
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
