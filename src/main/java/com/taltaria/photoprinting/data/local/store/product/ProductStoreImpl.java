/*
 * Saves and looks up currency models through the language DAO, converting with CurrencyMapper.
 * Saving maps models to entities, inserts them, and maps the list the DAO returns back to models.
 * Lookup substitutes a sentinel entity when nothing matches the ISO code, so it emits one model,
 * either the mapped entity or DomainCurrency.DEFAULT, instead of completing empty.
 */
package com.taltaria.photoprinting.data.local.store.product;

import com.taltaria.photoprinting.domain.model.DomainCurrency;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.Currency2;
import com.taltaria.photoprinting.data.local.mapper.CurrencyMapper;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public class ProductStoreImpl implements ProductStore {
    private final AppDatabase database;
    private final CurrencyMapper productDao;

    public ProductStoreImpl(AppDatabase database, CurrencyMapper productDao) {
        this.database = database;
        this.productDao = productDao;
    }

    @Override
    public Observable<List<DomainCurrency>> saveProducts(List<DomainCurrency> products) {
        return Observable.just(products)
                .compose(productDao.toLocalCurrencyListTransformer())
                .map(items -> insertProducts(items))
                .compose(productDao.toDomainCurrencyListTransformer());
    }

    /**
     * The list the DAO returns, not the argument, feeds the back-mapping in saveProducts.
     */
    private List<com.taltaria.photoprinting.data.local.entity.Currency2> insertProducts(List items) {
        return database.getLanguageDao().insertAll3(items);
    }

    @Override
    public Observable<DomainCurrency> findProduct(String id) {
        // defaultIfEmpty must precede toSingle: on an empty source toSingle signals
        // NoSuchElementException instead of a value.
        return database.getLanguageDao().getLanguageByIsoCode(id)
                .defaultIfEmpty(Currency2.DEFAULT)
                .toSingle()
                .flatMap((Function) (Function<Currency2, SingleSource>) e -> resolveStatus(e))
                .toObservable();
    }

    // The default entity stands for "nothing stored" and maps to the default model.
    private SingleSource resolveStatus(Currency2 entity) {
        // Identity check, not equals: only the exact DEFAULT instance inserted by defaultIfEmpty
        // counts as missing, so a stored entity with equal fields still goes through the mapper.
        if (entity == Currency2.DEFAULT) {
            return Single.just(DomainCurrency.DEFAULT);
        } else {
            return Single.just(entity)
                    .compose(productDao.toDomainCurrencyTransformer());
        }
    }
}
