/*
 * Looks up one basket entry by its String code through getBasketByCode and offers that Observable
 * as the task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class PhotoByIdUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private String photoId;

    @Override
    protected Object createTask() {
        return buildObservable();
    }

    public PhotoByIdUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * Set this before the task is built; an unset id reaches the repository as null.
     */
    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    protected Observable buildObservable() {
        return this.gateway.getBasketByCode(this.photoId);
    }
}
