package com.taltaria.photoprinting.data.local.store.photo;

import com.taltaria.photoprinting.domain.model.OrderPhoto;
import com.taltaria.photoprinting.domain.model.TimestampedRecord;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.UploadedImage;
import com.taltaria.photoprinting.data.local.mapper.ItemListMapper;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper2;

import io.reactivex.c_2;
import io.reactivex.l;
import io.reactivex.o;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Room-backed photo store; each write runs when subscribed and then re-reads from the database so
 * callers see stored rows.
 */
public class PhotoStoreImpl implements PhotoStore {
    private final Logger logger = LoggerFactory.getLogger(PhotoStoreImpl.class);
    private final AppDatabase database;
    private final ProductMapper2 photoDao;
    private final ItemListMapper imageParamsDao;

    public PhotoStoreImpl(AppDatabase db, ProductMapper2 photoDao, ItemListMapper paramsDao) {
        this.database = db;
        this.photoDao = photoDao;
        this.imageParamsDao = paramsDao;
    }

    @Override
    public l<OrderPhoto> replaceImageParams(OrderPhoto item) {
        // Writes the photo's image entity, then emits the photo re-read by its id.
        return l.b(item)
                .a(photoDao.toEntity())
                .b(r -> replaceParams(item, r))
                .b(itm -> loadPhoto(itm));
    }

    private o replaceParams(OrderPhoto item, UploadedImage img) {
        logger.info("Replacing image params... Size = " + img.getWidth() + "x" + img.getHeight());
        database.getPhotoDao().replaceImage(img);
        return l.b(item);
    }

    /**
     * Emits the first stored row for the photo id; the emitted photo comes from the database, not
     * the caller's copy.
     */
    private o loadPhoto(OrderPhoto itm) {
        return database.getPhotoDao().findById(itm.getPhotoId())
                .d()
                .a(photoDao.toModel());
    }

    @Override
    public l<List<OrderPhoto>> updatePhotos(List<OrderPhoto> items, long pageId) {
        // Inserts the photos for the page, then emits every photo on that page, not just the
        // inserted ones.
        return l.b(items)
                .a(photoDao.toEntities())
                .b(ids -> storePhotos(pageId, items, ids))
                .b(newItems -> findAlbumPhotos(pageId, newItems));
    }

    private o storePhotos(long pageId, List photos, List ids) {
        database.getPhotoDao().insertForPage(ids, pageId);
        return l.b(photos);
    }

    /**
     * The passed list is ignored; the result is rebuilt from the page query.
     */
    private o findAlbumPhotos(long pageId, List fotos) {
        return database.getPhotoDao().findByPage(pageId)
                .d()
                .a(photoDao.toModels());
    }

    @Override
    public l<List<OrderPhoto>> removePhotos(List<OrderPhoto> items, long pageId) {
        // Deletes the photos, then emits what is still stored for the page.
        return l.b(items)
                .a(photoDao.toEntities())
                .b(ids -> deleteListPhotos(items, ids))
                .b(otherPhotos -> fetchAlbumPhotos(pageId, otherPhotos));
    }

    private o deleteListPhotos(List photos, List ids) {
        database.getPhotoDao().remove(ids);
        return l.b(photos);
    }

    private o fetchAlbumPhotos(long pageId, List remainingPhotos) {
        return database.getPhotoDao().findByPage(pageId)
                .d()
                .a(photoDao.toModels());
    }

    @Override
    public l<List<OrderPhoto>> loadByAlbum(long pageId) {
        return database.getPhotoDao().findByPage(pageId)
                .d()
                .a(photoDao.toModels());
    }

    @Override
    public l<List<OrderPhoto>> syncAlbum(List<Long> photoIds, long pageId) {
        // Deletes the given ids, reloads the page, then may drop the page's album record if
        // nothing is left.
        return l.b(photoIds)
                .e(ids -> storePhotoIds(ids))
                .b(ids -> fetchAlbumIds(pageId, ids))
                .b(ids -> cleanupEmptyAlbum(pageId, ids));
    }

    private List storePhotoIds(List photoIds) {
        database.getPhotoDao().deleteByIds(photoIds);
        return photoIds;
    }

    private o fetchAlbumIds(long pageId, List ids) {
        return database.getPhotoDao().findByPage(pageId)
                .d()
                .a(photoDao.toModels());
    }

    // Drops the album record once no photos are left for it.
    private void cleanupEmptyAlbum(long pageId, List photos) {
        // Only positive ids are deleted, so an empty page with id zero or below keeps its album
        // row.
        if (photos.size() == 0 && pageId > 0L) {
            database.getAlbumDao().deleteById(pageId);
        }
    }

    @Override
    public io.reactivex.a_2 updateImageParams(OrderPhoto itm) {
        // Completes once the image entity has been updated in the database.
        return l.b(itm)
                .a(photoDao.toEntity())
                .c(p -> updateParamsAsync(p));
    }

    private c_2 updateParamsAsync(UploadedImage image) {
        return io.reactivex.a_2.a(() -> writeParams(image));
    }

    private void writeParams(UploadedImage p) {
        logger.info("Updating image params... Size = " + p.getWidth() + "x" + p.getHeight());
        database.getPhotoDao().updateImage(p);
    }

    @Override
    public io.reactivex.a_2 deletePhotos(List<OrderPhoto> items) {
        // The delete runs only when the returned completable is subscribed.
        return l.b(items)
                .a(photoDao.toEntities())
                .c(ids -> removeFromStoreAsync(ids));
    }

    private c_2 removeFromStoreAsync(List ids) {
        return io.reactivex.a_2.a(() -> removeFromStore(ids));
    }

    private void removeFromStore(List ids) {
        database.getPhotoDao().delete(ids);
    }

    @Override
    public io.reactivex.a_2 deleteRange(long from, long to) {
        return io.reactivex.a_2.a(() -> deleteRangeDb(from, to));
    }

    @Override
    public io.reactivex.a_2 removeByKey(String key) {
        // The key's rows are deleted first, then every record is cleared, so after completion the
        // record table is empty whatever the key.
        return io.reactivex.a_2.a(() -> deleteKey(key))
                .b(io.reactivex.a_2.a(() -> clearStore()));
    }

    private void deleteKey(String key) {
        database.getRecordDao().deleteByKey(key);
    }

    private void clearStore() {
        database.getRecordDao().deleteAll();
    }

    @Override
    public l<List<TimestampedRecord>> loadAll() {
        // An absent result becomes an empty list before mapping, so subscribers never see an empty
        // stream.
        return database.getRecordDao().loadAll()
                .b(new ArrayList<>())
                .r_()
                .a(imageParamsDao.toModels());
    }

    private void deleteRangeDb(long path, long revert) {
        database.getPhotoDao().deleteBetween(path, revert);
    }
}
