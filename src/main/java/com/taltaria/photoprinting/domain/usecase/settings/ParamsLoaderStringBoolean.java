/*
 * Writes one setting through SettingsRepository as a SchedulingUseCase task. setParams stores a
 * string and a boolean, and fetch passes them to setSetting in that order.
 */
package com.taltaria.photoprinting.domain.usecase.settings;

import com.taltaria.photoprinting.domain.repository.SettingsRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class ParamsLoaderStringBoolean extends SchedulingUseCase {

    private final SettingsRepository service;

    private boolean enabled;
    private String query;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public ParamsLoaderStringBoolean(SettingsRepository service) {
        this.service = service;
    }

    /**
     * Call this before createTask. Until then, query is null and enabled is false, and fetch sends
     * whatever is stored when it runs.
     */
    public void setParams(String query, boolean enabled) {
        this.query = query;
        this.enabled = enabled;
    }

    protected Observable fetch() {
        return service.setSetting(query, enabled);
    }
}
