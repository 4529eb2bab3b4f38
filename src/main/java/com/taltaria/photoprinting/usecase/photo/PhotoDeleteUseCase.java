/*
 * Deletes one ProductItem through deleteBasketItem and offers the resulting Completable, which
 * signals only completion or error, as the task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Completable;

public class PhotoDeleteUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private ProductItem photo;

    @Override
    protected Object createTask() {
        return buildCompletable();
    }

    public PhotoDeleteUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * Store the item before the task is built; buildCompletable reads it then, and an unset item
     * is passed as null.
     */
    public void setPhoto(ProductItem photo) {
        this.photo = photo;
    }

    protected Completable buildCompletable() {
        return this.gateway.deleteBasketItem(this.photo);
    }
}
