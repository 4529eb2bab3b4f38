/*
 * Converts between domain ProductSpec objects and stored Voucher rows in both directions, one at a
 * time or as lists. Each list transformer splits a list with fromIterable, sends each element
 * through the single-item transformer for the same direction, and gathers the results with toList.
 * toDataTag and toAppTag copy the same five field pairs in opposite directions.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Voucher;
import com.taltaria.photoprinting.domain.model.ProductSpec;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import java.util.List;

public final class TagMapper {

    public SingleTransformer<ProductSpec, Voucher> toDataTransformer() {
        return upstream -> upstream.map(TagMapper::toDataTag);
    }

    /**
     * The pairs are catalogId and id, sku and code, title and title, thumbnailUrl and description,
     * and priceCents and validUntil. toAppTag uses the same pairs, so change both methods
     * together.
     */
    private static Voucher toDataTag(ProductSpec appItem) {
        Voucher dataItem = new Voucher();
        dataItem.setId(appItem.getCatalogId());
        dataItem.setCode(appItem.getSku());
        dataItem.setTitle(appItem.getTitle());
        dataItem.setDescription(appItem.getThumbnailUrl());
        dataItem.setValidUntil(appItem.getPriceCents());
        return dataItem;
    }

    public ObservableTransformer<List<ProductSpec>, List<Voucher>> toDataListTransformer() {
        return upstream -> upstream.flatMap(this::mapAppList);
    }

    /**
     * Inner Singles map synchronously, so flatMap keeps input order, and an empty list yields an
     * empty list.
     */
    private Observable<List<Voucher>> mapAppList(List<ProductSpec> appTags) {
        return Observable.fromIterable(appTags)
                .flatMap(this::mapAppItem)
                .toList()
                .toObservable();
    }

    private Observable<Voucher> mapAppItem(ProductSpec appItem) {
        return Single.just(appItem).compose(toDataTransformer()).toObservable();
    }

    public SingleTransformer<Voucher, ProductSpec> toAppTransformer() {
        return upstream -> upstream.map(TagMapper::toAppTag);
    }

    private static ProductSpec toAppTag(Voucher dataItem) {
        ProductSpec appItem = new ProductSpec();
        appItem.setCatalogId(dataItem.getId());
        appItem.setSku(dataItem.getCode());
        appItem.setTitle(dataItem.getTitle());
        appItem.setThumbnailUrl(dataItem.getDescription());
        appItem.setPriceCents(dataItem.getValidUntil());
        return appItem;
    }

    public ObservableTransformer<List<Voucher>, List<ProductSpec>> toAppListTransformer() {
        return upstream -> upstream.flatMap(this::mapDataList);
    }

    /**
     * Reading-direction counterpart of mapAppList, with the same ordering and the same empty-list
     * behaviour.
     */
    private Observable<List<ProductSpec>> mapDataList(List<Voucher> dataTags) {
        return Observable.fromIterable(dataTags)
                .flatMap(this::mapDataItem)
                .toList()
                .toObservable();
    }

    private Observable<ProductSpec> mapDataItem(Voucher dataItem) {
        return Single.just(dataItem).compose(toAppTransformer()).toObservable();
    }
}
