/*
 * Stores and reads discounts in the local database, converting between domain and entity objects
 * through the mapper on the way in and on the way out. Each write starts from a one-item stream of
 * domain data, maps it to entities, runs a DAO write, then maps the DAO's result back to domain
 * discounts. Reads take the DAO's observe queries, convert them to Observables and map each
 * emitted list to domain discounts.
 */
package com.taltaria.photoprinting.data.local.discounts;

import com.taltaria.photoprinting.domain.model.Discount;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.enums.DiscountType;
import com.taltaria.photoprinting.data.local.mapper.DiscountMapper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public class DiscountLocalDataSource implements DiscountDataSource {
    private final AppDatabase database;
    private final DiscountMapper mapper;

    public DiscountLocalDataSource(AppDatabase database, DiscountMapper dao){
        this.database = database;
        this.mapper = dao;
    }

    @Override
    public Observable<List<Discount>> saveAll(List<Discount> data) {
        // The mapper is given null as its extra argument, and the value passed on is the list the
        // DAO returns, not the input list.
        return Observable.just(data).compose(mapper.toLocalListTransformer(null))
                .map(list -> insertGlobalDiscounts(list))
                .compose(mapper.toDomainListTransformer());
    }

    /**
     * Hands the entities to replaceByType with the GLOBAL type name, so every discount saved
     * through saveAll is written under that type.
     */
    private List<com.taltaria.photoprinting.data.local.entity.Discount> insertGlobalDiscounts(List data) {
        return database.getDiscountDao().replaceByType(data, DiscountType.GLOBAL.toString());
    }

    @Override
    public Observable<Discount> saveDiscount(Discount data) {
        // The raw Function casts let flatMap accept insertDiscount's untyped SingleSource. The
        // entity that gets emitted is the one given to insert, not a value read back from the
        // database.
        return Single.just(data).compose(mapper.toLocalSingleTransformer(null))
                .flatMap((io.reactivex.functions.Function) ((io.reactivex.functions.Function<com.taltaria.photoprinting.data.local.entity.Discount, SingleSource>) entityDiscount -> insertDiscount(entityDiscount)))
                .compose(mapper.toDomainSingleTransformer())
                .toObservable();
    }

    /**
     * Runs the insert synchronously when flatMap calls it, then re-emits the same entity object so
     * the chain can map it to the domain type.
     */
    private SingleSource insertDiscount(com.taltaria.photoprinting.data.local.entity.Discount entityDiscount) {
        database.getDiscountDao().insert(entityDiscount);
        return Single.just(entityDiscount);
    }

    @Override
    public Observable<List<Discount>> getGlobalDiscounts() {
        // Each list the DAO emits for the GLOBAL type is mapped to domain discounts.
        return database.getDiscountDao().observeByType(DiscountType.GLOBAL.toString()).toObservable()
                .compose(mapper.toDomainListTransformer());
    }

    @Override
    public Observable<List<Discount>> getAllDiscounts() {
        return database.getDiscountDao().observeAll().toObservable()
                .compose(mapper.toDomainListTransformer());
    }
}
