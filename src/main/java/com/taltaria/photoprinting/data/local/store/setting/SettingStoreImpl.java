package com.taltaria.photoprinting.data.local.store.setting;

import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.Order;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper3;

import io.reactivex.b.f;
import io.reactivex.l;
import io.reactivex.o;
import io.reactivex.s;

/**
 * Room-backed setting store.
 */
public class SettingStoreImpl implements SettingStore {
    private final AppDatabase database;
    private final ProductMapper3 settingDao;

    public SettingStoreImpl(AppDatabase db, ProductMapper3 settingDao) {
        this.database = db;
        this.settingDao = settingDao;
    }

    @Override
    public l<Order2> saveSetting(Order2 setting) {
        // NONE marks "no setting" and is emitted back without being written.
        if (setting == Order2.NONE) return l.b(setting);

        return l.b(setting)
                .a(settingDao.toEntity())
                .b(s -> storeSetting(setting, s));
    }

    private o storeSetting(Order2 setting, Order s) {
        // The caller's setting is emitted back, not a re-read.
        database.getSettingDao().insert(s);
        return l.b(setting);
    }

    @Override
    public l<Order2> loadSettings() {
        return database.getSettingDao().load()
                .r_()
                .a(settingDao.toModel());
    }

    @Override
    public io.reactivex.a_2 resetSettings() {
        // The placeholder 0 only carries the delete into a deferred chain; the result is
        // discarded.
        return s.a(0)
                .c((f<Integer, Integer>) i -> clearAllSettings(i))
                .q_();
    }

    private Integer clearAllSettings(Integer i) {
        database.getSettingDao().deleteAll();
        return 0;
    }
}
