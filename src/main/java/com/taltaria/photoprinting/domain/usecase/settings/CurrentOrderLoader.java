/*
 * Loads the current order from OrderUploadRepository as a SchedulingUseCase task. createTask
 * returns the Observable that fetch gets from getCurrentOrder, and there is no input to set before
 * running it.
 */
package com.taltaria.photoprinting.domain.usecase.settings;

import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class CurrentOrderLoader extends SchedulingUseCase {

    private final OrderUploadRepository service;

    @Override
    protected Object createTask() {
        return fetch();
    }

    public CurrentOrderLoader(OrderUploadRepository service) {
        this.service = service;
    }

    protected Observable fetch() {
        return service.getCurrentOrder();
    }
}
