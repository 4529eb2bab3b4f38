/*
 * Loads the cart as a use case: createTask returns the Observable produced by
 * OrderRepository.getOrders. It takes no parameters and holds no state beyond the repository.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class LoadCartUseCase extends SchedulingUseCase {

    private final OrderRepository orderRepository;

    public LoadCartUseCase(OrderRepository orderRepository) {
        this.orderRepository = orderRepository;
    }

    @Override
    protected Object createTask() {
        return loadCart();
    }

    protected Observable loadCart() {
        return this.orderRepository.getOrders();
    }

}
