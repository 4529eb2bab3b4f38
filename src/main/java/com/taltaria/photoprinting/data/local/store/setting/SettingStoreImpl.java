/*
 * Persists Order2 settings through the order bucket DAO, converting with ProductMapper3. Saving
 * skips the NONE sentinel and otherwise inserts the mapped entity, echoing the input model back.
 * Loading passes what observeAll yields through the mapper's resolve transformer, and resetting
 * deletes every row.
 */
package com.taltaria.photoprinting.data.local.store.setting;

import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.Order;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper3;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

public class SettingStoreImpl implements SettingStore {
    private final AppDatabase database;
    private final ProductMapper3 settingDao;

    public SettingStoreImpl(AppDatabase db, ProductMapper3 settingDao) {
        this.database = db;
        this.settingDao = settingDao;
    }

    @Override
    public Observable<Order2> saveSetting(Order2 setting) {
        // Identity check against NONE: that instance is returned at once with nothing mapped or
        // written.
        if (setting == Order2.NONE) return Observable.just(setting);

        return Observable.just(setting)
                .compose(settingDao.toEntityTransformer())
                .flatMap(s -> storeSetting(setting, s));
    }

    /**
     * Emits the caller's model, not the stored entity mapped back.
     */
    private ObservableSource storeSetting(Order2 setting, Order s) {
        database.getOrderBucketDao().insert(s);
        return Observable.just(setting);
    }

    @Override
    public Observable<Order2> loadSettings() {
        return database.getOrderBucketDao().observeAll()
                .toObservable()
                .compose(settingDao.resolveEntityTransformer());
    }

    @Override
    public io.reactivex.Completable resetSettings() {
        // Single.just(0) defers deleteAll until subscription; the 0 carries no meaning and
        // ignoreElement drops it.
        return Single.just(0)
                .map((Function<Integer, Integer>) i -> clearAllSettings(i))
                .ignoreElement();
    }

    private Integer clearAllSettings(Integer i) {
        database.getOrderBucketDao().deleteAll();
        return 0;
    }
}
