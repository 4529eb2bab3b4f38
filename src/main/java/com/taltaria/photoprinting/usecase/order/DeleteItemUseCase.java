/*
 * Deletes one order item by id. The caller stores the id with setItemId, and the task built by
 * createTask is the Completable from OrderRepository.cancelOrder for that id.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Completable;

public class DeleteItemUseCase extends SchedulingUseCase {
    private final OrderRepository repository;
    /**
     * Stays 0 until setItemId is called.
     */
    private long itemId;

    public DeleteItemUseCase(OrderRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Object createTask() {
        return deleteItem();
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    protected Completable deleteItem() {
        return repository.cancelOrder(itemId);
    }
}
