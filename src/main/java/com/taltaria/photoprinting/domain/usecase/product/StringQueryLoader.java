/*
 * Loads products for a category string from ProductRepository as a SchedulingUseCase task.
 * setQuery stores the string, and fetch passes it to getProductsByCategory; if no string was set,
 * null goes through.
 */
package com.taltaria.photoprinting.domain.usecase.product;

import com.taltaria.photoprinting.domain.repository.ProductRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class StringQueryLoader extends SchedulingUseCase {

    private final ProductRepository service;

    private String query;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public StringQueryLoader(ProductRepository service) {
        this.service = service;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    protected Observable fetch() {
        return service.getProductsByCategory(query);
    }
}
