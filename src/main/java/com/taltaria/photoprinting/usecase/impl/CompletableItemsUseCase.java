/*
 * Saves a list of Orders in one repository call. The task is a Completable, so execute expects a
 * DisposableCompletableObserver.
 */
package com.taltaria.photoprinting.usecase.impl;

import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.usecase.base.BaseRequest;
import com.taltaria.photoprinting.presentation.model.Order;

import io.reactivex.Completable;

import java.util.List;

public class CompletableItemsUseCase extends BaseRequest {
    private final ItemRepository repository;
    /**
     * The list reference is stored as given and read when execute calls createTask, so setItems
     * must come first.
     */
    private List<Order> items;

    @Override
    protected Object createTask() {
        return saveItemsCompletable();
    }

    public CompletableItemsUseCase(ItemRepository repository) {
        this.repository = repository;
    }

    public void setItems(List<Order> items) {
        this.items = items;
    }

    protected Completable saveItemsCompletable() {
        return repository.saveItems(items);
    }
}
