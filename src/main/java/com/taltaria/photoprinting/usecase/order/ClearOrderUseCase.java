/*
 * Returns the order repository's getCurrentOrderRecord stream; it takes no parameters, so no setup
 * call is needed before buildObservable.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class ClearOrderUseCase extends SchedulingUseCase
{

    private final OrderRepository orderRepository;

    /**
     * Constructor of <code>ClearOrderUseCase</code> class.
     *
     * @param orderRepository Order repository.
     */
    public ClearOrderUseCase(OrderRepository orderRepository)
    {
        this.orderRepository = orderRepository;
    }

    /**
     * The repository is asked again on each build; nothing is cached here.
     */
    @Override
    protected Observable buildObservable()
    {
        return orderRepository.getCurrentOrderRecord();
    }
}
