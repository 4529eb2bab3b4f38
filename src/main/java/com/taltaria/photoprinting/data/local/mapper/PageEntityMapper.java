/*
 * Converts lists of domain ProductImage objects into local entity ProductImage objects tagged with
 * an order id, and converts entity lists back into domain lists, all packaged as RxJava
 * transformers for use with compose(). Each list-level transformer flatMaps an emitted list into a
 * per-item stream, runs every item through a Single-level transformer that does the field copy,
 * and gathers the results with toList, so each incoming list produces one outgoing list. The class
 * holds no state, so one instance can serve any number of streams.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.domain.model.ProductImage;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import java.util.List;

public final class PageEntityMapper {
    private ObservableSource mapPagesObservable(long orderId, Observable item) {
        return item.flatMap((Function<List, ObservableSource>) pageList -> mapPageList(orderId, pageList));
    }

    /**
     * Captures orderId so every image in every emitted list is stamped with the same order; use it
     * as observable.compose(mapper.pageListTransformer(id)).
     */
    public ObservableTransformer<List<ProductImage>, List<com.taltaria.photoprinting.data.local.entity.ProductImage>> pageListTransformer(final long orderId) {
        return observable -> mapPagesObservable(orderId, observable);
    }

    private ObservableSource mapPageList(long orderId, List list) {
        // Every inner source is a synchronous Single.just(...).map, so results keep their input
        // order; an empty list completes at once and toList emits an empty list rather than
        // nothing.
        return Observable.fromIterable(list).flatMap((Function<ProductImage, ObservableSource>) page -> mapPageObservable(orderId, page)).toList().toObservable();
    }

    private ObservableSource mapPageObservable(long orderId, ProductImage image) {
        return Single.just(image).compose(pageTransformer(orderId)).toObservable();
    }

    private static SingleSource mapPageSingle(final long orderId, Single item) {
        return item.map((Function<ProductImage, com.taltaria.photoprinting.data.local.entity.ProductImage>) page -> toPageEntity(orderId, page));
    }

    private SingleTransformer<ProductImage, com.taltaria.photoprinting.data.local.entity.ProductImage> pageTransformer(final long orderId) {
        return single -> mapPageSingle(orderId, single);
    }

    private static com.taltaria.photoprinting.data.local.entity.ProductImage toPageEntity(long orderId, ProductImage image) {
        com.taltaria.photoprinting.data.local.entity.ProductImage entity = new com.taltaria.photoprinting.data.local.entity.ProductImage();
        entity.a(image.getUrl());
        entity.b(image.getLink());
        entity.setPosition(image.getOrder());
        entity.c(image.getAltText());
        // The order id comes from the transformer's argument rather than from the image being
        // copied.
        entity.a(orderId);
        entity.a(image.getImageType());
        return entity;
    }

    private ObservableSource mapEntitiesObservable(Observable item) {
        return item.flatMap((Function<List, ObservableSource>) pages -> mapEntityListToPages(pages));
    }

    public ObservableTransformer<List<com.taltaria.photoprinting.data.local.entity.ProductImage>, List<ProductImage>> entityListTransformer() {
        return observable -> mapEntitiesObservable(observable);
    }

    private ObservableSource mapEntityListToPages(List list) {
        // Mirrors mapPageList for the reverse direction; an empty entity list likewise yields one
        // empty domain list.
        return Observable.fromIterable(list).flatMap((Function<com.taltaria.photoprinting.data.local.entity.ProductImage, ObservableSource>) entity -> mapEntityObservable(entity)).toList().toObservable();
    }

    private ObservableSource mapEntityObservable(com.taltaria.photoprinting.data.local.entity.ProductImage item) {
        return Single.just(item).compose(entityTransformer()).toObservable();
    }

    private static SingleSource mapEntitySingleToPage(Single item) {
        return item.map((Function<com.taltaria.photoprinting.data.local.entity.ProductImage, ProductImage>) entity -> toPage(entity));
    }

    private SingleTransformer<com.taltaria.photoprinting.data.local.entity.ProductImage, ProductImage> entityTransformer() {
        return single -> mapEntitySingleToPage(single);
    }

    /**
     * The order id stored on the entity is not copied back, so the domain image built here does
     * not carry it.
     */
    private static ProductImage toPage(com.taltaria.photoprinting.data.local.entity.ProductImage item) {
        ProductImage image = new ProductImage();
        image.setUrl(item.getUrl());
        image.setLink(item.getThumbnailUrl());
        image.setOrder(item.getPosition());
        image.setAltText(item.getCaption());
        image.setImageType(item.getImageType());
        return image;
    }
}
