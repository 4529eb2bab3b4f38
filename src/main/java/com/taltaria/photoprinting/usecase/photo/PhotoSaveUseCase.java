/*
 * Saves one ProductItem through saveBasketItem and offers the resulting Observable as this use
 * case's task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class PhotoSaveUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private ProductItem photo;

    @Override
    protected Object createTask() {
        return buildObservable();
    }

    public PhotoSaveUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * Must be called before the task is built, since buildObservable reads the field then;
     * otherwise null is passed to saveBasketItem.
     */
    public void setPhoto(ProductItem photo) {
        this.photo = photo;
    }

    protected Observable buildObservable() {
        return this.gateway.saveBasketItem(this.photo);
    }
}
