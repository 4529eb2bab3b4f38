/*
 * Streams all items from the repository as an Observable, so execute takes the Observable branch
 * and needs a DisposableObserver such as ObserverErrorHandler.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.usecase.base.BaseRequest;

import io.reactivex.Observable;

public class MaybeAllUseCase extends BaseRequest {
    private final ItemRepository repository ;

    @Override protected Object createTask() {
        return fetchAllMaybe();
    }

    public MaybeAllUseCase(ItemRepository repository) {
        this.repository = repository ;
    }

    protected Observable fetchAllMaybe() {
        return repository.getAllItems() ;
    }
}
