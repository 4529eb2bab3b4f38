/*
 * Returns the order repository's getOrderHistory stream, always called with the flag true; there
 * is no per-call state, so no setter is needed before buildObservable.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class OrderTotalUseCase extends SchedulingUseCase
{

    private final OrderRepository orderRepository;

    /**
     * Constructor of <code>OrderTotalUseCase</code> class.
     *
     * @param orderRepository Order repository.
     */
    public OrderTotalUseCase(OrderRepository orderRepository)
    {
        this.orderRepository = orderRepository;
    }

    /**
     * The repository is asked again on each build; nothing is cached here.
     */
    @Override
    protected Observable buildObservable()
    {
        return orderRepository.getOrderHistory(true);
    }
}
