/*
 * Calls clearBasket with a single String id and offers the returned Completable as this use case's
 * task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Completable;

public class PhotoIdUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private String photoId;

    @Override
    protected Object createTask() {
        return buildCompletable();
    }

    public PhotoIdUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * The id is read when the task is built, so set it first; if unset, it goes out as null.
     */
    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    protected Completable buildCompletable() {
        return this.gateway.clearBasket(photoId);
    }
}
