/*
 * Removes an item from an order through a request object. setItemId wraps the id in a
 * RemoveItemFromOrderRequest, and createTask returns the Observable from
 * OrderRepository.removeItemFromOrder for that request.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.data.network.model.request.RemoveItemFromOrderRequest;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class RemoveItemUseCase extends SchedulingUseCase {
    private final OrderRepository repository;
    private RemoveItemFromOrderRequest request;

    public RemoveItemUseCase(OrderRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Object createTask() {
        return removeItem();
    }

    /**
     * Builds a new request on each call, so the last id set wins. Before the first call the
     * request field is null.
     */
    public void setItemId(long itemId) {
        request = new RemoveItemFromOrderRequest();
        request.setOrderProductId(itemId);
    }

    protected Observable removeItem() {
        return repository.removeItemFromOrder(request);
    }
}
