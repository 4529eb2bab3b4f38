/*
 * Stores product specs locally by mapping them to entities with the tag mapper and writing them
 * through the country DAO's replaceAll. The stored result is then mapped back to product specs.
 * getAll maps every list that the same DAO's observeAll emits, so writes and reads share one
 * table.
 */
package com.taltaria.photoprinting.data.local.items;

import com.taltaria.photoprinting.domain.model.ProductSpec;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.TagMapper;

import io.reactivex.Observable;

import java.util.List;

public class ItemLocalDataSource implements ItemDataSource {
    private final AppDatabase database;
    private final TagMapper mapper;

    public ItemLocalDataSource(AppDatabase database, TagMapper dao){
        this.database = database;
        this.mapper = dao;
    }

    @Override
    public Observable<List<ProductSpec>> insertAll(List<ProductSpec> data) {
        // The value passed on is the list replaceAll returns, so the DAO's result, not the input
        // list, is what reaches the subscriber.
        return Observable.just(data).compose(mapper.toDataListTransformer())
                .map(items -> insertItems(items))
                .compose(mapper.toAppListTransformer());
    }

    /**
     * The raw List parameter accepts whatever the mapper's data transformer produces.
     */
    private List<com.taltaria.photoprinting.data.local.entity.Voucher> insertItems(List data) {
        return database.getCountryDao().replaceAll(data);
    }

    @Override
    public Observable<List<ProductSpec>> getAll() {
        return database.getCountryDao().observeAll().toObservable().compose(mapper.toAppListTransformer());
    }
}
