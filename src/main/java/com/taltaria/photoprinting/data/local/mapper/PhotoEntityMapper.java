/*
 * Converts between domain PrintOptions and the local Basket row in both directions, as RxJava
 * transformers. The outgoing path copies the option fields straight into a new Basket. The
 * incoming path starts from an OrderLink, maps its spec through the injected TagMapper, and then
 * merges that ProductSpec with the linked Basket's fields into a new PrintOptions. List
 * transformers wrap the single-item transformers, flattening each emitted list into per-item
 * streams and rejoining them with toList, so each incoming list produces one outgoing list.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Basket;
import com.taltaria.photoprinting.data.local.model.OrderLink;
import com.taltaria.photoprinting.domain.model.PrintOptions;
import com.taltaria.photoprinting.domain.model.ProductSpec;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;
import java.util.List;

public final class PhotoEntityMapper {
    /**
     * Supplies the transformer that turns an OrderLink's spec into a ProductSpec; it is the only
     * state and is set once in the constructor.
     */
    private final TagMapper source;

    public PhotoEntityMapper(TagMapper source) {
        this.source = source;
    }

    private ObservableSource mapPhotoObservableList(Observable photo) {
        return photo.flatMap((Function<List, ObservableSource>) photoList -> mapPhotoList(photoList));
    }

    public ObservableTransformer<List<PrintOptions>, List<Basket>> photoListTransformer() {
        return observable -> mapPhotoObservableList(observable);
    }

    private ObservableSource mapPhotoList(List list) {
        // An empty list emits one empty list via toList; a null element fails the stream, because
        // RxJava 2's Single.just rejects null.
        return Observable.fromIterable(list).flatMap((Function<PrintOptions, ObservableSource>) item -> mapPhotoToEntity(item)).toList().toObservable();
    }

    private ObservableSource mapPhotoToEntity(PrintOptions options) {
        return Single.just(options).compose(photoToEntityTransformer()).toObservable();
    }

    private static SingleSource mapPhotoSingle(Single item) {
        return item.map((Function<PrintOptions, Basket>) options -> convertPhotoToEntity(options));
    }

    public SingleTransformer<PrintOptions, Basket> photoToEntityTransformer() {
        return single -> mapPhotoSingle(single);
    }

    /**
     * Copies only option fields; the ProductSpec held by PrintOptions is not written to the
     * Basket, so a round trip through a Basket alone loses it, and the incoming path rebuilds it
     * from the OrderLink's spec.
     */
    private static Basket convertPhotoToEntity(PrintOptions options) {
        Basket entity = new Basket();
        entity.setLastModified(options.getLastModified());
        entity.setPaperType(options.getPaperType());
        entity.setFinish(options.getFinish());
        entity.setFrame(options.getFrame());
        entity.setBorder(options.getBorder());
        entity.setCoating(options.getCoating());
        entity.setCorner(options.getCorner());
        entity.setMount(options.getMount());
        entity.setVariantCode(options.getVariantCode());
        entity.setNote(options.getNote());
        entity.setCreatedTime(options.getCreatedTime());
        entity.setPrinted(options.isPrinted());
        entity.setPrintDate(options.getPrintDate());
        return entity;
    }

    private ObservableSource mapEntityObservableList(Observable photo) {
        return photo.flatMap((Function<List, ObservableSource>) photoList -> mapEntityList(photoList));
    }

    public ObservableTransformer<List<OrderLink>, List<PrintOptions>> entityListTransformer() {
        return observable -> mapEntityObservableList(observable);
    }

    private ObservableSource mapEntityList(List list) {
        return Observable.fromIterable(list).flatMap((Function<OrderLink, ObservableSource>) item -> mapEntityToPhoto(item)).toList().toObservable();
    }

    private ObservableSource mapEntityToPhoto(OrderLink item) {
        return Single.just(item).compose(entityToPhotoTransformer()).toObservable();
    }

    /**
     * Unlike the other Single helpers, this one is not static, because the nested step reads the
     * injected TagMapper; flatMap is needed since that step returns a Single rather than a plain
     * value.
     */
    private SingleSource mapEntitySingle(Single item) {
        return item.flatMap((Function<OrderLink, SingleSource>) entity -> mapEntityToPhotoSingle(entity));
    }

    public SingleTransformer<OrderLink, PrintOptions> entityToPhotoTransformer() {
        return single -> mapEntitySingle(single);
    }

    private SingleSource mapEntityToPhotoSingle(OrderLink item) {
        // The spec is mapped first, and the basket fields are copied only once that Single emits,
        // so an error from TagMapper's transformer fails this item without building any
        // PrintOptions.
        return Single.just(item.getSpec()).compose(source.toAppTransformer())
                .map((Function<ProductSpec, PrintOptions>) group -> convertEntityToPhoto(item, group));
    }

    private static PrintOptions convertEntityToPhoto(OrderLink item, ProductSpec products) {
        Basket order = item.getBasket();
        PrintOptions options = new PrintOptions();
        options.setLastModified(order.getLastModified());
        options.setPaperType(order.getPaperType());
        options.setFinish(order.getFinish());
        options.setFrame(order.getFrame());
        options.setBorder(order.getBorder());
        options.setCoating(order.getCoating());
        options.setCorner(order.getCorner());
        options.setMount(order.getMount());
        options.setVariantCode(order.getVariantCode());
        options.setNote(order.getNote());
        options.setProductSpec(products);
        options.setCreatedTime(order.getCreatedTime());
        options.setPrinted(order.isPrinted());
        options.setPrintDate(order.getPrintDate());
        return options;
    }
}
