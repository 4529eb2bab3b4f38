/*
 * Loads a single product by a long key from ProductRepository as a SchedulingUseCase task. setKey
 * stores the key, and fetch passes it to getProduct.
 */
package com.taltaria.photoprinting.domain.usecase.product;

import com.taltaria.photoprinting.domain.repository.ProductRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class LongQueryLoader extends SchedulingUseCase {

    private final ProductRepository service;

    /**
     * Defaults to 0, which is what fetch sends if setKey is not called before createTask.
     */
    private long key;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public LongQueryLoader(ProductRepository service) {
        this.service = service;
    }

    public void setKey(long key) {
        this.key = key;
    }

    protected Observable fetch() {
        return service.getProduct(key);
    }
}
