/*
 * Reads photo albums and photos from the device media store, downloads product images into a
 * "Print Studio" folder on external storage, lists the cached files in that folder, and deletes
 * files by path. getAlbums queries one row per image bucket and fills each bucket with its non-GIF
 * photos. It drops the "Print Studio" bucket and any bucket without photos, then puts a combined
 * all-photos entry first. cacheImages saves each downloaded bitmap as a JPEG named from the item's
 * SKU plus a key, and getPhotos later finds those files by looking for that key in their paths.
 * Except for deleteFiles, the work runs only when the returned Observable is subscribed.
 */
package com.taltaria.photoprinting.data.local.gallery;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.taltaria.photoprinting.common.util.FileUtils;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DeviceGalleryDataSource implements GalleryDataSource {
    /**
     * Used only to get the ContentResolver for the media store queries.
     */
    private Context context;

    public DeviceGalleryDataSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<List<TranslationBundle>> getAlbums(){
        // The queries run on each subscription, on whatever thread subscribes.
        return Observable.create((ObservableOnSubscribe<List<TranslationBundle>>) this::emitAlbums);
    }

    /**
     * Emits exactly one list and then completes, or emits an error if any step throws. A null
     * bucket list gives an empty list rather than an error.
     */
    private void emitAlbums(ObservableEmitter<List<TranslationBundle>> e) {
        try {
            List<TranslationBundle> albums = queryAlbums();
            if (albums != null && albums.size() != 0) {
                TranslationBundle allPhotos = new TranslationBundle();
                // The combined entry gets a fixed key string as its locale rather than a display
                // name, and it collects the photos of every album that is kept.
                allPhotos.setLocale("all_photos_RkaSyO9H4gOoqmqw");
                for (int i = 0; i < albums.size(); i++) {
                    TranslationBundle ba = albums.get(i);
                    // The app's own download folder is left out of the album list. Removing at i
                    // and then decrementing i keeps the loop from skipping the album that shifts
                    // into that slot.
                    if(ba.getLocale().equals("Print Studio")){
                        albums.remove(i);
                        i--;
                    } else {
                        List<PhotoFile> media = queryPhotos(ba.getVersion());
                        if (media != null) {
                            ba.setEntries(media);
                            allPhotos.getEntries().addAll(media);
                        } else {
                            albums.remove(i);
                            i--;
                        }
                    }
                }
                // If every album was dropped, the combined entry is empty, and an empty list is
                // emitted instead of a lone all-photos entry.
                if (allPhotos.getEntries().size() > 0) {
                    albums.add(0, allPhotos);
                    e.onNext(albums);
                } else {
                    e.onNext(new ArrayList<TranslationBundle>());
                }
            } else {
                e.onNext(new ArrayList<TranslationBundle>());
            }
            e.onComplete();
        } catch (Exception t) {
            e.onError(t);
        }
    }

    @Override
    public Observable<List<ProductItem>> cacheImages(List<ProductItem> images, String key){
        return Observable.fromCallable((Callable<List<ProductItem>>) () -> {
            List<ProductItem> pis = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                ProductItem pi = images.get(i);
                String imageUrl = pi.getColor();
                String sku = pi.getSku();
                BufferedInputStream in = null;
                FileOutputStream out = null;
                Bitmap bmp = null;
                HttpURLConnection connection = null;
                URL url = null;
                try {
                    // The image bytes are read from url.openStream(); the HttpURLConnection is
                    // only connected and later disconnected.
                    url = new URL(imageUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    in = new BufferedInputStream(url.openStream(),
                            8192);
                    // decodeStream returns null for data that is not a decodable image, and then
                    // nothing is saved for this item.
                    bmp = BitmapFactory.decodeStream(in);
                    // close streams
                    in.close();
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (bmp != null) {
                    try {
                        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                        File folder = new File(extStorageDirectory + "/Print Studio");
                        // If the folder cannot be created, opening the output stream below throws,
                        // and the item is skipped by the catch.
                        if (!folder.exists()) {
                            folder.mkdir();
                        }
                        // Example: sku "A1" and key "_x" give the file "A1_x.jpg" in the Print
                        // Studio folder.
                        String name = sku + key + ".jpg";
                        File file = new File(folder.getAbsolutePath(), name);
                        out = new FileOutputStream(file);
                        // Quality 100 is the highest JPEG quality setting.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        // The input item itself is changed, not a copy. Its timestamp gets the
                        // file length, quantity and copies get the bitmap width and height,
                        // currency gets the file info, and imageUrl points at the saved file.
                        ProductItem ni = pi;
                        ni.setSku(sku);
                        ni.setTimestamp(file.length());
                        ni.setName(sku);
                        ni.setImageUrl(file.getAbsolutePath());
                        ni.setQuantity(bmp.getWidth());
                        ni.setCopies(bmp.getHeight());
                        ni.setCurrency(FileUtils.getFileInfo(file));
                        pis.add(ni);
                        out.flush();
                        out.close();
                        bmp.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (out != null) {
                            try {
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        bmp.recycle();
                    }
                }
            }
            return pis;
        });
    }

    @Override
    public Observable<List<PhotoFile>> getPhotos(String albumKey) {
        return Observable.fromCallable(() -> {
            List<PhotoFile> files = new ArrayList<>();
            ArrayList<File> mImages = new ArrayList<>();
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory + "/Print Studio");
            File[] listFile = folder.listFiles();
            if(listFile != null){
                for (File file : listFile) {
                    if(file.isDirectory()){
                        continue;
                    }
                    if(file.getAbsolutePath().contains(albumKey)){
                        mImages.add(file);
                    }
                }
                for (File file : mImages) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, only the image size is read into options and no
                    // pixels are allocated. outWidth and outHeight are -1 if the file cannot be
                    // decoded.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    PhotoFile photo = new PhotoFile();

                    // The name drops the extension, then the last occurrence of albumKey and
                    // everything after it. Example: with albumKey "_x", "A1_x.jpg" gives "A1",
                    // which undoes the naming in cacheImages. A key found at index 0 is left in
                    // place.
                    String name = file.getName();
                    int mid = name.lastIndexOf(".");
                    if(mid > 0){
                        name = name.substring(0, mid);
                        int k = name.lastIndexOf(albumKey);
                        if(k > 0){
                            name = name.substring(0, k);
                        }
                    }
                    if(name.isEmpty()){
                        continue;
                    }

                    photo.setName(name);
                    photo.setFileSize(file.length());
                    // Name and path both hold the derived name. url and thumbUrl are null for
                    // cached files, unlike media store photos, where they hold the file path.
                    photo.setPath(name);
                    photo.setUrl(null);
                    photo.setThumbUrl(null);
                    photo.setLocalPath(file.getAbsolutePath());
                    photo.setWidth(options.outWidth);
                    photo.setHeight(options.outHeight);
                    photo.setSelected(false);
                    photo.setCaption(FileUtils.getFileInfo(file));
                    files.add(photo);
                }
            }
            return files;
        });
    }

    @Override
    public Observable<Boolean> deleteFiles(List<String> files){
        boolean state = true;
        for(String filePath : files){
            File file = new File(filePath);
            boolean deleted = file.delete();
            if(!deleted){
                state = false;
            }
        }
        return Observable.just(state);
    }

    private List<TranslationBundle> queryAlbums() {
        String[] projection = new String[]{
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA
        };
        ContentResolver cr = context.getContentResolver();
        // the selection closes the WHERE clause early to group rows by bucket
        String selection = "1) GROUP BY 1,(2";
        Uri extUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Albums are ordered by the newest date taken among their photos, so the bucket with the
        // most recent photo comes first.
        Cursor cur = cr.query(extUri, projection, selection, null,
                "MAX(datetaken) DESC");

        // A null cursor is returned as null, which emitAlbums treats the same as having no albums.
        if (cur == null) {
            return null;
        }

        List<TranslationBundle> albums = new ArrayList<>();
        if (cur.moveToFirst()) {
            do {
                String fileName = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // Buckets with no display name are skipped.
                if (fileName != null && fileName.length() > 0) {
                    TranslationBundle album = new TranslationBundle();
                    album.setLocale(fileName);
                    album.setVersion(cur.getLong(cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)));
                    albums.add(album);
                }
            } while (cur.moveToNext());
        }

        cur.close();
        // Returns null instead of an empty list, so callers check for null rather than for size.
        return albums.size() > 0 ? albums : null;
    }

    /**
     * Lists one bucket's images newest first, leaving out the GIF MIME type, and returns null when
     * none match or the query fails.
     */
    private List<PhotoFile> queryPhotos(long albumId) {
        String[] projection = {
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media._ID,
                MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.SIZE,
        };
        // The bucket id is written into the SQL text inside double quotes, while the MIME type is
        // bound to the ? placeholder.
        String selection = MediaStore.Images.Media.BUCKET_ID + " = \"" + albumId + "\" AND (" + MediaStore.Images.Media.MIME_TYPE + " NOT LIKE ?)";
        // Looks up the MIME type the platform maps to the gif extension; that value is bound as
        // the NOT LIKE argument.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif");
        ContentResolver cr = context.getContentResolver();
        Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, new String[]{type}, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        if (cur == null) {
            return null;
        }

        List<PhotoFile> photos = new ArrayList<>();

        if (cur.moveToFirst()) {
            do {
                String filePath = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA));
                if (filePath != null && filePath.length() > 0) {
                    PhotoFile photo = new PhotoFile();
                    // Name holds the media store row id as text, not the file name.
                    photo.setName(cur.getLong(cur.getColumnIndex(MediaStore.Images.Media._ID)) + "");
                    photo.setFileSize(cur.getLong(cur.getColumnIndex(MediaStore.Images.Media.SIZE)));
                    // DISPLAY_NAME is read as text, so this value is the file name.
                    photo.setPath(cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)));
                    photo.setRotation(cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION)));
                    // Url, thumbUrl and localPath all receive the same file system path from the
                    // DATA column.
                    photo.setUrl(filePath);
                    photo.setThumbUrl(filePath);
                    photo.setLocalPath(filePath);
                    int width = cur.getInt(cur.getColumnIndex(MediaStore.Images.Media.WIDTH));
                    int height = cur.getInt(cur.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                    // Rows whose stored width or height is missing or zero get their size read
                    // from the file header instead.
                    if(width <= 0 || height <= 0){
                        Point size = readImageSize(filePath);
                        width = size.x;
                        height = size.y;
                    }
                    photo.setWidth(width);
                    photo.setHeight(height);
                    photo.setSelected(false);
                    photos.add(photo);
                }
            } while (cur.moveToNext());
        }

        cur.close();
        return photos.size() > 0 ? photos : null;
    }

    /**
     * Decodes only the file header; if the file cannot be decoded, both returned values are -1.
     */
    private Point readImageSize(String source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int _width = options.outWidth;
        int _height = options.outHeight;

        String imageType = options.outMimeType;
        return new Point(_width, _height);
    }
}
