/*
 * Saves address models by mapping them to local entities, inserting them through the database's
 * label DAO, and mapping the entities the DAO returns back to models. The mapping and insert run
 * as steps of one Observable chain built from the input list, so the insert happens when that
 * chain is subscribed.
 */
package com.taltaria.photoprinting.data.local.store.item;

import com.taltaria.photoprinting.domain.model.Address;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.AddressMapper;

import io.reactivex.Observable;

import java.util.List;

public class ItemStoreImpl implements ItemStore {
    private final AppDatabase database;
    private final AddressMapper itemDao;

    public ItemStoreImpl(AppDatabase db, AddressMapper itemDao) {
        this.database = db;
        this.itemDao = itemDao;
    }

    @Override
    public Observable<List<Address>> saveItems(List<Address> items) {
        return Observable.just(items)
                .compose(itemDao.toLocalAddressListTransformer())
                .map(addressEntities -> insertItems(addressEntities))
                .compose(itemDao.toDomainAddressListTransformer());
    }

    /**
     * The list handed back to the mapper is the one insertAll2 returns, not the input, so callers
     * see whatever the DAO reports as inserted.
     */
    private List<com.taltaria.photoprinting.data.local.entity.Address> insertItems(List addressEntities) {
        return database.getLabelDao().insertAll2(addressEntities);
    }
}
