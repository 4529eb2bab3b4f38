/*
 * Deletes a single Order through repository.deleteItem. The task is a Completable, so execute
 * expects a DisposableCompletableObserver such as CompletableErrorHandler.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.usecase.base.BaseRequest;
import com.taltaria.photoprinting.presentation.model.Order;

import io.reactivex.Completable;

public class CompletableItemUseCase extends BaseRequest {
    private final ItemRepository repository;
    /**
     * Null until setItem runs. Set it before execute, which reads it through createTask.
     */
    private Order item;

    @Override
    protected Object createTask() {
        return saveItemCompletable();
    }

    public CompletableItemUseCase(ItemRepository repository) {
        this.repository = repository;
    }

    public void setItem(Order item) {
        this.item = item;
    }

    protected Completable saveItemCompletable() {
        return repository.deleteItem(item);
    }
}
