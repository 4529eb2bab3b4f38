/*
 * Stores recipients locally by mapping them to entities with the category mapper and writing them
 * through the currency DAO's replaceAll. The stored result is then mapped back to recipients.
 * getAll maps every list that the same DAO's observeAll emits, so writes and reads go through one
 * DAO.
 */
package com.taltaria.photoprinting.data.local.options;

import com.taltaria.photoprinting.domain.model.Recipient;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.CategoryMapper;

import io.reactivex.Observable;

import java.util.List;

public class OptionLocalDataSource implements OptionDataSource {
    private final AppDatabase database;
    private final CategoryMapper mapper;

    public OptionLocalDataSource(AppDatabase database, CategoryMapper dao){
        this.database = database;
        this.mapper = dao;
    }

    @Override
    public Observable<List<Recipient>> insertAll(List<Recipient> data) {
        // The value passed on is the list replaceAll returns, so the DAO's result, not the input
        // list, is what reaches the subscriber.
        return Observable.just(data).compose(mapper.toDataListTransformer())
                .map(options -> insertOptions(options))
                .compose(mapper.toAppListTransformer());
    }

    /**
     * The raw List parameter accepts whatever the mapper's data transformer produces.
     */
    private List<com.taltaria.photoprinting.data.local.entity.Language> insertOptions(List data) {
        return database.getCurrencyDao().replaceAll(data);
    }

    @Override
    public Observable<List<Recipient>> getAll() {
        return database.getCurrencyDao().observeAll().toObservable().compose(mapper.toAppListTransformer());
    }
}
