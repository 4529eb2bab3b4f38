/*
 * Deletes a list of ProductItem values in one deleteItems call, exposing the returned Completable
 * as this use case's task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import java.util.List;

import io.reactivex.Completable;

public class PhotoListDeleteUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private List<ProductItem> photos;

    @Override
    protected Object createTask() {
        return buildCompletable();
    }

    public PhotoListDeleteUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * Stores the list reference as given; it is read when the task is built, so an unset list
     * reaches deleteItems as null.
     */
    public void setPhotos(List<ProductItem> items) {
        this.photos = items;
    }

    protected Completable buildCompletable() {
        return this.gateway.deleteItems(this.photos);
    }
}
