/*
 * Passes a list of String ids to checkAvailability and offers the resulting Observable as the
 * task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import java.util.List;

import io.reactivex.Observable;

public class PhotoIdsUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private List<String> photoIds;

    @Override
    protected Object createTask() {
        return buildObservable();
    }

    public PhotoIdsUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so changes made to that list before
     * the task is built are what the repository sees.
     */
    public void setPhotoIds(List<String> ids) {
        this.photoIds = ids;
    }

    protected Observable buildObservable() {
        return this.gateway.checkAvailability(this.photoIds);
    }
}
