/*
 * Wraps the order repository's clear operation as a use case: createTask returns the Completable
 * from clearOrder. clearOrder passes the call straight to OrderRepository.clearOrder and takes no
 * inputs.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Completable;

public class ClearOrderUseCase2 extends SchedulingUseCase {
    private final OrderRepository repository;

    public ClearOrderUseCase2(OrderRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Object createTask() {
        return clearOrder();
    }

    protected Completable clearOrder() {
        return this.repository.clearOrder();
    }
}
