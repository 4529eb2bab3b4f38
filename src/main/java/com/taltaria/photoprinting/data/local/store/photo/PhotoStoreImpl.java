/*
 * Keeps order photos and their image parameters in the image-transformation table, converting with
 * the product mapper, and timestamped records in the color table, converting with the item-list
 * mapper. Most write methods map models to entities, run the DAO call inside the chain, then
 * re-read the page's photos so callers receive the stored state rather than their input. The album
 * id parameters of the interface arrive here as pageId and are used as the basket item id in every
 * query.
 */
package com.taltaria.photoprinting.data.local.store.photo;

import com.taltaria.photoprinting.domain.model.OrderPhoto;
import com.taltaria.photoprinting.domain.model.TimestampedRecord;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.UploadedImage;
import com.taltaria.photoprinting.data.local.mapper.ItemListMapper;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper2;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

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
    public Observable<OrderPhoto> replaceImageParams(OrderPhoto item) {
        // Maps the photo to an UploadedImage, inserts it, then re-reads it by photo id, so the
        // emitted model is what the DAO returns for that id rather than the input.
        return Observable.just(item)
                .compose(photoDao.toLocalProductTransformer())
                .flatMap(r -> replaceParams(item, r))
                .flatMap(itm -> loadPhoto(itm));
    }

    /**
     * Logs the image size as width x height, inserts the entity, and forwards the original model
     * so the next step can read its photo id.
     */
    private ObservableSource<OrderPhoto> replaceParams(OrderPhoto item, UploadedImage img) {
        logger.info("Replacing image params... Size = " + img.getWidth() + "x" + img.getHeight());
        database.getImageTransformationDao().insert(img);
        return Observable.just(item);
    }

    private ObservableSource loadPhoto(OrderPhoto itm) {
        return database.getImageTransformationDao().findById(itm.getPhotoId())
                .toObservable()
                .compose(photoDao.toProductDetailTransformer());
    }

    @Override
    public Observable<List<OrderPhoto>> updatePhotos(List<OrderPhoto> items, long pageId) {
        // The list mapper's output is the entity list; storePhotos inserts it with pageId and
        // forwards the models, and the final step emits every photo queried for that page, not
        // just the ones passed in.
        return Observable.just(items)
                .compose(photoDao.toLocalProductListTransformer())
                .flatMap(ids -> storePhotos(pageId, items, ids))
                .flatMap(newItems -> findAlbumPhotos(pageId, newItems));
    }

    private ObservableSource<List> storePhotos(long pageId, List photos, List ids) {
        // The page id is passed with the entity list in a single insertAll call.
        database.getImageTransformationDao().insertAll(ids, pageId);
        return Observable.just(photos);
    }

    /**
     * The emitted list comes entirely from querying photos with basket item id pageId, mapped to
     * models.
     */
    private ObservableSource findAlbumPhotos(long pageId, List fotos) {
        return database.getImageTransformationDao().findByBasketItemId(pageId)
                .toObservable()
                .compose(photoDao.toProductDetailListTransformer());
    }

    @Override
    public Observable<List<OrderPhoto>> removePhotos(List<OrderPhoto> items, long pageId) {
        // Same shape as updatePhotos: the mapped entities are deleted, then the page's remaining
        // photos are emitted from a fresh query, so an empty list means the page has none left.
        return Observable.just(items)
                .compose(photoDao.toLocalProductListTransformer())
                .flatMap(ids -> deleteListPhotos(items, ids))
                .flatMap(otherPhotos -> fetchAlbumPhotos(pageId, otherPhotos));
    }

    private ObservableSource<List> deleteListPhotos(List photos, List ids) {
        database.getImageTransformationDao().delete(ids);
        return Observable.just(photos);
    }

    private ObservableSource fetchAlbumPhotos(long pageId, List remainingPhotos) {
        return database.getImageTransformationDao().findByBasketItemId(pageId)
                .toObservable()
                .compose(photoDao.toProductDetailListTransformer());
    }

    @Override
    public Observable<List<OrderPhoto>> loadByAlbum(long pageId) {
        return database.getImageTransformationDao().findByBasketItemId(pageId)
                .toObservable()
                .compose(photoDao.toProductDetailListTransformer());
    }

    @Override
    public Observable<List<OrderPhoto>> syncAlbum(List<Long> photoIds, long pageId) {
        // Deletes the given photo ids, re-reads the page's photos, and removes the basket item
        // itself if that read is empty. For example, ids [5, 7] on page 3 holding only those two
        // photos: both rows go, the query yields [], basket item 3 is removed, and [] is still
        // emitted downstream.
        return Observable.just(photoIds)
                .map(ids -> storePhotoIds(ids))
                .flatMap(ids -> fetchAlbumIds(pageId, ids))
                .doOnNext(ids -> cleanupEmptyAlbum(pageId, (List) ids));
    }

    private List storePhotoIds(List photoIds) {
        // Deletes the given ids from the image-transformation table, then hands the same list on
        // to the next step.
        database.getImageTransformationDao().deleteByIds(photoIds);
        return photoIds;
    }

    private ObservableSource fetchAlbumIds(long pageId, List ids) {
        return database.getImageTransformationDao().findByBasketItemId(pageId)
                .toObservable()
                .compose(photoDao.toProductDetailListTransformer());
    }

    // Drops the album record once no photos are left for it.
    private void cleanupEmptyAlbum(long pageId, List photos) {
        // Only positive page ids trigger removal; with 0 or below the basket table is left
        // untouched even when no photos remain.
        if (photos.size() == 0 && pageId > 0L) {
            database.getBasketItemDao().removeById(pageId);
        }
    }

    @Override
    public io.reactivex.Completable updateImageParams(OrderPhoto itm) {
        // flatMapCompletable subscribes to the fromAction Completable, so the update runs on
        // subscription and a DAO exception arrives as onError.
        return Observable.just(itm)
                .compose(photoDao.toLocalProductTransformer())
                .flatMapCompletable(p -> updateParamsAsync(p));
    }

    private CompletableSource updateParamsAsync(UploadedImage image) {
        return io.reactivex.Completable.fromAction(() -> writeParams(image));
    }

    private void writeParams(UploadedImage p) {
        logger.info("Updating image params... Size = " + p.getWidth() + "x" + p.getHeight());
        database.getImageTransformationDao().update(p);
    }

    @Override
    public io.reactivex.Completable deletePhotos(List<OrderPhoto> items) {
        // Deletes the mapped entities; unlike removePhotos no re-read follows, so only completion
        // or an error reaches the caller.
        return Observable.just(items)
                .compose(photoDao.toLocalProductListTransformer())
                .flatMapCompletable(ids -> removeFromStoreAsync(ids));
    }

    private CompletableSource removeFromStoreAsync(List ids) {
        return io.reactivex.Completable.fromAction(() -> removeFromStore(ids));
    }

    private void removeFromStore(List ids) {
        database.getImageTransformationDao().delete(ids);
    }

    @Override
    public io.reactivex.Completable deleteRange(long from, long to) {
        // from and to are passed unchanged to resetByBasketItem; no ordering check is made on the
        // bounds.
        return io.reactivex.Completable.fromAction(() -> deleteRangeDb(from, to));
    }

    @Override
    public io.reactivex.Completable removeByKey(String key) {
        // andThen orders the two actions: upsert with the key runs first, then deleteAll on the
        // same color DAO; if the first throws, the second never runs.
        return io.reactivex.Completable.fromAction(() -> deleteKey(key))
                .andThen(io.reactivex.Completable.fromAction(() -> clearStore()));
    }

    private void deleteKey(String key) {
        database.getColorDao().upsert(key);
    }

    private void clearStore() {
        database.getColorDao().deleteAll();
    }

    @Override
    public Observable<List<TimestampedRecord>> loadAll() {
        // defaultIfEmpty turns an empty source into an empty list, so subscribers receive []
        // instead of a completion with no value.
        return database.getColorDao().observeAll()
                .defaultIfEmpty(new ArrayList<>())
                .toObservable()
                .compose(imageParamsDao.listTransformer());
    }

    /**
     * path and revert receive deleteRange's from and to, in that order.
     */
    private void deleteRangeDb(long path, long revert) {
        database.getImageTransformationDao().resetByBasketItem(path, revert);
    }
}
