package com.taltaria.photoprinting.data.local.repository.item;

import com.taltaria.photoprinting.domain.model.CartItem;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.OrderMapper;

import io.reactivex.l;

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
    public l<List<CartItem>> saveItems(List<CartItem> items) {
        // An empty or null list short-circuits to an empty list, so the mappers and the DAO never
        // see empty input.
        if (items == null || items.size() == 0) {
            return l.b(new ArrayList<>());
        }
        return l.b(items)
                .a(schedulers.toEntityLists())
                .e(this::upsertItems)
                .a(schedulers.entityListsToModels());
    }

    private List upsertItems(List productsAsEntities) {
        return database.getCartItemDao().insertAll(productsAsEntities);
    }


    @Override
    public l<CartItem> getItem(String itemId, String checkoutId) {
        // Looks up one cart item by item id within the given checkout.
        return database.getCartItemDao().getItem(itemId, checkoutId).b().a(schedulers.entityToModelTransformer()).d();
    }

}
