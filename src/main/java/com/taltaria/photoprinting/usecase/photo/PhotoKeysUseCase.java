/*
 * Requests items for a list of Long keys and a page through getItemsByIds, offering that
 * Observable as the task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import java.util.List;

import io.reactivex.Observable;

public class PhotoKeysUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private List<Long> keys;
    private long page;

    @Override
    protected Object createTask() {
        return buildObservable();
    }

    public PhotoKeysUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * The parameter named ids becomes the keys field; both values must be set before the task is
     * built, or null and 0 are sent.
     */
    public void setKeys(List<Long> ids, long page) {
        this.keys = ids;
        this.page = page;
    }

    protected Observable buildObservable() {
        return this.gateway.getItemsByIds(this.keys, this.page);
    }
}
