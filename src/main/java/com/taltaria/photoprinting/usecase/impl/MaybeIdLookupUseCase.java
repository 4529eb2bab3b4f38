/*
 * Loads the items of one order, by id, through getItemsByOrder. The result is an Observable, so
 * execute needs a DisposableObserver.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.usecase.base.BaseRequest;

import io.reactivex.Observable;

public class MaybeIdLookupUseCase extends BaseRequest {
    private final ItemRepository repository;
    /**
     * Defaults to 0. Set it with setId before execute, because createTask reads it then.
     */
    private long id;

    @Override
    protected Object createTask() {
        return lookupMaybe();
    }

    public MaybeIdLookupUseCase(ItemRepository repository) {
        this.repository = repository ;
    }

    public void setId(long id) {
        this.id = id;
    }

    protected Observable lookupMaybe() {
        return repository.getItemsByOrder(id);
    }
}
