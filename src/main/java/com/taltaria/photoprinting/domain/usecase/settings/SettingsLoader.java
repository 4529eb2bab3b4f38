/*
 * Loads settings from SettingsRepository as a SchedulingUseCase task. createTask returns the
 * Observable that fetch gets from getSettings, and no input is needed first.
 */
package com.taltaria.photoprinting.domain.usecase.settings;

import com.taltaria.photoprinting.domain.repository.SettingsRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class SettingsLoader extends SchedulingUseCase {

    private final SettingsRepository service;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public SettingsLoader(SettingsRepository service) {
        this.service = service;
    }

    protected Observable fetch() {
        return service.getSettings();
    }
}
