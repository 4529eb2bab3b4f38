/*
 * Fetches one item by id as an Observable, so execute takes the Observable branch and expects a
 * DisposableObserver.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.usecase.base.BaseRequest;

import io.reactivex.Observable;

public class MaybeIdFetchUseCase extends BaseRequest {
    private final ItemRepository repository ;
    /**
     * Read when execute calls createTask. It is 0 if setId was not called beforehand.
     */
    private long id;

    @Override
    protected Object createTask() {
        return fetchMaybeById();
    }

    public MaybeIdFetchUseCase(ItemRepository repository) {
        this.repository = repository ;
    }

    public void setId(long id) {
        this.id = id;
    }

    protected Observable fetchMaybeById() {
        return repository.getItem(id);
    }
}
