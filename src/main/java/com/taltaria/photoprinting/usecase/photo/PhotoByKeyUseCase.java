/*
 * Fetches one basket item by a long key via getBasketItem and returns that Observable as the task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class PhotoByKeyUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private long key;

    @Override
    protected Object createTask() {
        return buildObservable();
    }

    public PhotoByKeyUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * Must precede task creation; if never called, the key stays at its default of 0, which is
     * passed on unchanged.
     */
    public void setKey(long key) {
        this.key = key;
    }

    protected Observable buildObservable() {
        return this.gateway.getBasketItem(this.key);
    }
}
