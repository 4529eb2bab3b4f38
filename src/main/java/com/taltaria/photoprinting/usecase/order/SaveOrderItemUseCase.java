/*
 * Saves one Order2 item. setItem stores the item, and createTask returns the Observable from
 * OrderRepository.updateOrder with whatever item is held at that moment.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class SaveOrderItemUseCase extends SchedulingUseCase {
    private final OrderRepository repository;
    /**
     * Null until setItem is called; the reference is stored as given.
     */
    private Order2 item;

    public SaveOrderItemUseCase(OrderRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Object createTask() {
        return saveOrderItem();
    }

    public void setItem(Order2 item) {
        this.item = item;
    }

    protected Observable saveOrderItem() {
        return repository.updateOrder(item);
    }

}
