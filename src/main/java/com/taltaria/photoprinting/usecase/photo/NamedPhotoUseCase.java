/*
 * Sends a list of ProductItem values plus a name to the repository's attachItemsWithNote and
 * offers the resulting Observable as the task.
 */
package com.taltaria.photoprinting.usecase.photo;

import com.taltaria.photoprinting.domain.repository.BasketRepository;
import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import java.util.List;

import io.reactivex.Observable;

public class NamedPhotoUseCase extends SchedulingUseCase {

    private final BasketRepository gateway;
    private List<ProductItem> photos;
    private String name;

    @Override
    protected Object createTask() {
        return buildObservable();
    }

    public NamedPhotoUseCase(BasketRepository gateway) {
        this.gateway = gateway;
    }

    /**
     * Call this before the task is built, because buildObservable reads both fields at that
     * moment; if this was never called, both are null.
     */
    public void setPhotos(List<ProductItem> photos, String name) {
        this.photos = photos;
        this.name = name;
    }

    protected Observable buildObservable() {
        return this.gateway.attachItemsWithNote(this.photos, this.name);
    }
}
