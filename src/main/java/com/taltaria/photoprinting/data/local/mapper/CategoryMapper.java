/*
 * Converts between domain Recipient objects and data-layer Language rows, one at a time or as
 * whole lists. Each list transformer splits a list with fromIterable, sends each element through
 * the matching single-item transformer and rebuilds a list with toList. The two single-item
 * conversions copy the same four field pairs in opposite directions.
 */
package com.taltaria.photoprinting.data.local.mapper;

import com.taltaria.photoprinting.data.local.entity.Language;
import com.taltaria.photoprinting.domain.model.Recipient;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import java.util.List;

public class CategoryMapper {

    public ObservableTransformer<List<Recipient>, List<Language>> toDataListTransformer() {
        return upstream -> upstream.flatMap(this::mapAppRows);
    }

    /**
     * Every inner Single maps synchronously, so flatMap emits rows in input order. An empty input
     * list gives an empty output list.
     */
    private Observable<List<Language>> mapAppRows(List<Recipient> appRows) {
        return Observable.fromIterable(appRows)
                .flatMap(this::mapAppItem)
                .toList()
                .toObservable();
    }

    private Observable<Language> mapAppItem(Recipient appItem) {
        return Single.just(appItem).compose(toDataTransformer()).toObservable();
    }

    public SingleTransformer<Recipient, Language> toDataTransformer() {
        return upstream -> upstream.map(CategoryMapper::toDataCategory);
    }

    /**
     * The pairs are contactId to id, lastName to name, firstName to code and phone to nativeName.
     * toAppCategory reverses exactly these, so a change to one pair must be made in both methods.
     */
    private static Language toDataCategory(Recipient appCategory) {
        Language dataCategory = new Language();
        dataCategory.setId(appCategory.getContactId());
        dataCategory.setName(appCategory.getLastName());
        dataCategory.setCode(appCategory.getFirstName());
        dataCategory.setNativeName(appCategory.getPhone());
        return dataCategory;
    }

    public ObservableTransformer<List<Language>, List<Recipient>> toAppListTransformer() {
        return upstream -> upstream.flatMap(this::mapDataRows);
    }

    /**
     * Same shape as mapAppRows in the reading direction: the order is kept, and an empty list maps
     * to an empty list.
     */
    private Observable<List<Recipient>> mapDataRows(List<Language> dataCategories) {
        return Observable.fromIterable(dataCategories)
                .flatMap(this::mapDataItem)
                .toList()
                .toObservable();
    }

    private Observable<Recipient> mapDataItem(Language dataItem) {
        return Single.just(dataItem).compose(toAppTransformer()).toObservable();
    }

    public SingleTransformer<Language, Recipient> toAppTransformer() {
        return upstream -> upstream.map(CategoryMapper::toAppCategory);
    }

    private static Recipient toAppCategory(Language dataCategory) {
        Recipient appItem = new Recipient();
        appItem.setContactId(dataCategory.getId());
        appItem.setLastName(dataCategory.getName());
        appItem.setFirstName(dataCategory.getCode());
        appItem.setPhone(dataCategory.getNativeName());
        return appItem;
    }
}
