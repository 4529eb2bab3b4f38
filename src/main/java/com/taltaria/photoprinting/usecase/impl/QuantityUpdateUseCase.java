/*
 * Changes the quantity of one item, chosen by id, through the repository as a Completable, so
 * execute expects a DisposableCompletableObserver such as CompletableErrorHandler.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.data.local.enums.Quantity;
import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.usecase.base.BaseRequest;

import io.reactivex.Completable;

public class QuantityUpdateUseCase extends BaseRequest {
    private final ItemRepository repository ;
    /**
     * Defaults to 0 and quantity defaults to null until configure runs.
     */
    private long id;
    private Quantity quantity;

    @Override
    protected Object createTask() {
        return buildCompletable();
    }

    public QuantityUpdateUseCase(ItemRepository repository) {
        this.repository = repository;
    }

    /**
     * Sets both arguments together. Call it before execute, because createTask reads them at that
     * point.
     */
    public void configure(long id, Quantity quantity) {
        this.id = id;
        this.quantity = quantity;
    }

    protected Completable buildCompletable() {
        return repository.updateQuantity(id, quantity);
    }
}
