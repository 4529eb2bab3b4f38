/*
 * Declares saving one setting, loading the stored settings and clearing them, with settings
 * modelled as Order2.
 */
package com.taltaria.photoprinting.data.local.store.setting;

import com.taltaria.photoprinting.domain.model.Order2;

import io.reactivex.Observable;

public interface SettingStore {
    Observable<Order2> saveSetting(Order2 setting);

    Observable<Order2> loadSettings();

    io.reactivex.Completable resetSettings();
}
