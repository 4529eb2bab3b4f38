/*
 * Loads product groups from ProductRepository as a SchedulingUseCase task. createTask returns the
 * Observable that fetch gets from getProductGroups, and no input has to be set before running it.
 */
package com.taltaria.photoprinting.domain.usecase.group;

import com.taltaria.photoprinting.domain.repository.ProductRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class ProductGroupsLoader extends SchedulingUseCase {

    private final ProductRepository service;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public ProductGroupsLoader(ProductRepository service) {
        this.service = service;
    }

    protected Observable fetch() {
        return service.getProductGroups();
    }
}
