/*
 * Stores cart items through the page DAO of the app database and reads one back. The injected
 * OrderMapper supplies the transformers that turn CartItem models into entity lists before a write
 * and turn stored entities back into models afterwards, so every call goes model to entity to DAO
 * to model.
 */
package com.taltaria.photoprinting.data.local.repository.item;

import com.taltaria.photoprinting.domain.model.CartItem;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.OrderMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ItemRepositoryImpl implements ItemRepository {
    private final OrderMapper schedulers;
    private final AppDatabase database;

    public ItemRepositoryImpl(AppDatabase database, OrderMapper entityStoreSchedulers) {
        this.database = database;
        this.schedulers = entityStoreSchedulers;
    }

    @Override
    public Observable<List<CartItem>> saveItems(List<CartItem> items) {
        // A null or empty list returns one empty list without touching the database.
        if (items == null || items.size() == 0) {
            return Observable.just(new ArrayList<>());
        }
        // The list is converted to entities, written by replaceAll, and the DAO's returned list is
        // converted back to models.
        return Observable.just(items)
                .compose(schedulers.toEntityLists())
                .map(this::upsertItems)
                .compose(schedulers.entityListsToModels());
    }

    private List<com.taltaria.photoprinting.data.local.entity.Promotion> upsertItems(List productsAsEntities) {
        return database.getPageDao().replaceAll(productsAsEntities);
    }


    @Override
    public Observable<CartItem> getItem(String itemId, String checkoutId) {
        return database.getPageDao().getPageBySlugAndIso(itemId, checkoutId).toSingle().compose(schedulers.entityToModelTransformer()).toObservable();
    }

}
