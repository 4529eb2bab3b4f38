/*
 * Inserts an OrderItem record through the repository and returns an Observable, so execute takes
 * the Observable branch and needs a DisposableObserver such as ObserverErrorHandler.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.usecase.base.BaseRequest;

import io.reactivex.Observable;

public class MaybeRequestUseCase extends BaseRequest {
    private final ItemRepository repository ;
    /**
     * The record to insert. It is null until setRequest runs and is read when execute calls
     * createTask.
     */
    private OrderItem request ;

    @Override protected Object createTask() {
        return fetchMaybe();
    }

    public MaybeRequestUseCase(ItemRepository repository) {
        this.repository = repository ;
    }

    public void setRequest(OrderItem request) {
        this.request = request;
    }

    protected Observable fetchMaybe() {
        return repository.insertItemRecord(request);
    }
}
