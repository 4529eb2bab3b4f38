/*
 * Exposes the BasketRepository getBasket stream as this use case's task. It takes no input, so
 * each task it builds makes the same request.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class AllPhotosUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;

    /**
     * A fresh Observable is requested from the repository on every call, not cached here.
     */
    @Override
    protected Object createTask() {
        return buildObservable();
    }

    public AllPhotosUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    protected Observable buildObservable() {
        return this.gateway.getBasket();
    }
}
