package com.taltaria.photoprinting.data.local.store.setting;

import com.taltaria.photoprinting.domain.model.Order2;

import io.reactivex.l;

/**
 * Store for the single setting record.
 */
public interface SettingStore {
    l<Order2> saveSetting(Order2 setting);

    l<Order2> loadSettings();

    /**
     * Completes once all stored settings are removed.
     */
    io.reactivex.a_2 resetSettings();
}
