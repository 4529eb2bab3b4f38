/*
 * Implements the basket repository on top of the device gallery and the local photo store. Album
 * and photo listings come straight from the gallery source, while edits go through the photo
 * mapper into store records, through the store, and back to view items. Reading one basket item
 * zips the photos of that album with the full store listing as converted by the history mapper.
 * Each method returns an Observable or Completable chain built from these sources.
 */
package com.taltaria.photoprinting.data.repository;

import com.taltaria.photoprinting.data.local.gallery.GalleryDataSource;
import com.taltaria.photoprinting.data.local.store.photo.PhotoStore;
import com.taltaria.photoprinting.data.network.model.mapper.ProductMapper2;
import com.taltaria.photoprinting.data.network.model.mapper.ProductTypeMapper;
import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadBundle;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The photos of the device gallery and the photos chosen for a basket item, with their edits.
 */
public class GalleryRepositoryImpl implements BasketRepository {

    private final GalleryDataSource gallery;
    private final PhotoStore photoStore;
    /**
     * Converts between ProductItem view values and the store's photo records, both for single
     * items and for lists.
     */
    private final ProductMapper2 photoMapper;
    /**
     * Used only to turn the full store listing into the second half of a basket item bundle.
     */
    private final ProductTypeMapper historyMapper;

    public GalleryRepositoryImpl(GalleryDataSource gallery, PhotoStore photoStore, ProductMapper2 photoMapper, ProductTypeMapper historyMapper) {
        this.gallery = gallery;
        this.photoStore = photoStore;
        this.photoMapper = photoMapper;
        this.historyMapper = historyMapper;
    }

    @Override
    public Completable removeItem(long start, long end) {
        // The whole range delete is handed to the photo store.
        return photoStore.deleteRange(start, end);
    }

    @Override
    public Observable<List<TranslationBundle>> getBasket() {
        return gallery.getAlbums();
    }

    @Override
    public Observable<OrderUploadBundle> getBasketItem(long basketItemId) {
        // zip pairs emissions one to one: the first album list goes with the first full listing,
        // and the result completes when either source does, so extra emissions from the busier
        // source are left unpaired.
        return Observable.zip(photoStore.loadByAlbum(basketItemId).compose(photoMapper.productListToViews()),
                photoStore.loadAll().compose(historyMapper.typeListTransformer()), OrderUploadBundle::new);
    }

    @Override
    public Observable<ProductItem> saveBasketItem(ProductItem item) {
        // The item is converted to a store record, its image parameters are replaced in the store,
        // and the store's result is converted back, so the caller receives what the store returned
        // rather than the item it passed in.
        return Observable.just(item)
                .compose(photoMapper.viewToProductTransformer())
                .flatMap(photoStore::replaceImageParams)
                .compose(photoMapper.productToViewTransformer());
    }

    @Override
    public Observable<List<PhotoFile>> getBasketByCode(String albumKey) {
        return gallery.getPhotos(albumKey);
    }

    @Override
    public Observable<Boolean> checkAvailability(List<String> files) {
        return gallery.deleteFiles(files);
    }

    @Override
    public Observable<List<ProductItem>> attachItems(List<ProductItem> items, long basketItemId) {
        // The list is converted as a whole, the store updates those photos under the given basket
        // item, and the list it returns is converted back to views.
        return Observable.just(items)
                .compose(photoMapper.viewsToProductsTransformer())
                .flatMap(photos -> photoStore.updatePhotos(photos, basketItemId))
                .compose(photoMapper.productListToViews());
    }

    @Override
    public Observable<List<ProductItem>> attachItemsWithNote(List<ProductItem> items, String key) {
        return gallery.cacheImages(items, key);
    }

    @Override
    public Completable deleteBasketItem(ProductItem item) {
        // flatMapCompletable completes once the store update completes; no item is emitted to the
        // caller.
        return Observable.just(item)
                .compose(photoMapper.viewToProductTransformer())
                .flatMapCompletable(photoStore::updateImageParams);
    }

    @Override
    public Completable clearBasket(String key) {
        return photoStore.removeByKey(key);
    }

    @Override
    public Completable deleteItems(List<ProductItem> items) {
        // fromIterable emits each item separately, so each is converted and updated on its own;
        // the Completable finishes after every update finishes, fails on the first error, and
        // completes at once for an empty list.
        return Observable.fromIterable(items)
                .compose(photoMapper.viewToProductTransformer())
                .flatMapCompletable(photoStore::updateImageParams);
    }

    @Override
    public Observable<List<ProductItem>> getItemsByIds(List<Long> ids, long basketItemId) {
        // The store's result for the given ids and album is converted back to view items.
        return photoStore.syncAlbum(ids, basketItemId).compose(photoMapper.productListToViews());
    }

    @Override
    public Observable<List<ProductItem>> mergeItems(List<ProductItem> items, long basketItemId) {
        // Same chain as attachItems: convert the list, update it under the basket item, convert
        // the result back.
        return Observable.just(items)
                .compose(photoMapper.viewsToProductsTransformer())
                .flatMap(photos -> photoStore.updatePhotos(photos, basketItemId))
                .compose(photoMapper.productListToViews());
    }
}
