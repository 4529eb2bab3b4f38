/*
 * Passes a list of ProductItem values and a page to mergeItems and offers the resulting Observable
 * as the task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import java.util.List;

import io.reactivex.Observable;

public class PhotoListUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private List<ProductItem> photos;
    private long page;

    @Override
    protected Object createTask() {
        return buildObservable();
    }

    public PhotoListUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * Set both before the task is built; each build reads the current fields, so calling this
     * again between builds changes what the next task sends.
     */
    public void setPhotos(List<ProductItem> photos, long page) {
        this.photos = photos;
        this.page = page;
    }

    protected Observable buildObservable() {
        return this.gateway.mergeItems(this.photos, this.page);
    }
}
