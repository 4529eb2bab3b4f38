/*
 * Passes a list of ProductItem values and a page number to attachItems and offers the resulting
 * Observable as this use case's task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import java.util.List;

import io.reactivex.Observable;

public class PagedPhotoUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private List<ProductItem> photos;
    private long page;

    @Override
    protected Object createTask() {
        return buildObservable();
    }

    public PagedPhotoUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * Must run before the task is built, since the fields are read then; left unset, photos is
     * null and page is 0.
     */
    public void setPhotos(List<ProductItem> photos, long page) {
        this.photos = photos;
        this.page = page;
    }

    protected Observable buildObservable() {
        return this.gateway.attachItems(this.photos, this.page);
    }
}
