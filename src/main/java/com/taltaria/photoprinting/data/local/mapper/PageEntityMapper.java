package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.ImageDto;
import com.taltaria.photoprinting.domain.model.ProductImage;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import java.util.List;

/**
 * Maps between ProductImage domain objects and ImageDto rows. It holds no state.
 */
public final class PageEntityMapper {
    private ObservableSource mapPagesObservable(long orderId, Observable item) {
        return item.flatMap((Function<List, ObservableSource>) pageList -> mapPageList(orderId, pageList));
    }

    /**
     * The order id is captured once and stamped on every image row produced by this transformer.
     */
    public ObservableTransformer<List<ProductImage>, List<ImageDto>> pageListTransformer(final long orderId) {
        return observable -> mapPagesObservable(orderId, observable);
    }

    /**
     * Each image is mapped separately and gathered back with toList. An empty list yields an empty
     * list.
     */
    private ObservableSource mapPageList(long orderId, List list) {
        return Observable.fromIterable(list).flatMap((Function<ProductImage, ObservableSource>) page -> mapPageObservable(orderId, page)).toList().toObservable();
    }

    private ObservableSource mapPageObservable(long orderId, ProductImage image) {
        return Single.just(image).compose(pageTransformer(orderId)).toObservable();
    }

    private static SingleSource mapPageSingle(final long orderId, Single item) {
        return item.map((Function<ProductImage, ImageDto>) page -> toPageEntity(orderId, page));
    }

    private SingleTransformer<ProductImage, ImageDto> pageTransformer(final long orderId) {
        return single -> mapPageSingle(orderId, single);
    }

    /**
     * The order id comes from the caller, not from the image, because the domain image carries no
     * order reference.
     */
    private static ImageDto toPageEntity(long orderId, ProductImage image) {
        ImageDto entity = new ImageDto();
        entity.setId(image.getId());
        entity.setName(image.getName());
        entity.setPosition(image.getPosition());
        entity.setPath(image.getPath());
        entity.setOrderId(orderId);
        entity.setCreatedAt(image.getCreatedAt());
        return entity;
    }

    private ObservableSource mapEntitiesObservable(Observable item) {
        return item.flatMap((Function<List, ObservableSource>) pages -> mapEntityListToPages(pages));
    }

    /**
     * Reverse mapping. An empty list yields an empty list.
     */
    public ObservableTransformer<List<ImageDto>, List<ProductImage>> entityListTransformer() {
        return observable -> mapEntitiesObservable(observable);
    }

    private ObservableSource mapEntityListToPages(List list) {
        return Observable.fromIterable(list).flatMap((Function<ImageDto, ObservableSource>) entity -> mapEntityObservable(entity)).toList().toObservable();
    }

    private ObservableSource mapEntityObservable(ImageDto item) {
        return Single.just(item).compose(entityTransformer()).toObservable();
    }

    private static SingleSource mapEntitySingleToPage(Single item) {
        return item.map((Function<ImageDto, ProductImage>) entity -> toPage(entity));
    }

    private SingleTransformer<ImageDto, ProductImage> entityTransformer() {
        return single -> mapEntitySingleToPage(single);
    }

    /**
     * The row's order id is dropped here, so converting to an image and back needs the order id
     * supplied again.
     */
    private static ProductImage toPage(ImageDto item) {
        ProductImage image = new ProductImage();
        image.setId(item.getId());
        image.setName(item.getName());
        image.setPosition(item.getPosition());
        image.setPath(item.getPath());
        image.setCreatedAt(item.getCreatedAt());
        return image;
    }
}
