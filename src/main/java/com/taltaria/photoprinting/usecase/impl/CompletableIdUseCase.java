/*
 * Removes all items of one order, chosen by id, through the item repository. The task is a
 * Completable, so execute expects a DisposableCompletableObserver.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.usecase.base.BaseRequest;

import io.reactivex.Completable;

public class CompletableIdUseCase extends BaseRequest {
    private final ItemRepository repository ;
    /**
     * Read when execute runs, and 0 unless setId was called first.
     */
    private long id;

    @Override
    protected Object createTask() {
        return fetchCompletable();
    }

    public CompletableIdUseCase(ItemRepository repository) {
        this.repository = repository ;
    }

    public void setId(long id) {
        this.id = id;
    }

    protected Completable fetchCompletable() {
        return repository.removeItemsForOrder(id);
    }
}
