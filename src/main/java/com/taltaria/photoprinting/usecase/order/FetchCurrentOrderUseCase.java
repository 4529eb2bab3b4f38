/*
 * Returns the order repository's getDraftOrder stream; there is no per-call state, so
 * buildObservable can run without any setter being called first.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class FetchCurrentOrderUseCase extends SchedulingUseCase
{

    private final OrderRepository orderRepository;

    /**
     * Constructor of <code>FetchCurrentOrderUseCase</code> class.
     *
     * @param orderRepository Order repository.
     */
    public FetchCurrentOrderUseCase(OrderRepository orderRepository)
    {
        this.orderRepository = orderRepository;
    }

    /**
     * The repository is asked again on each build; nothing is cached here.
     */
    @Override
    protected Observable buildObservable()
    {
        return orderRepository.getDraftOrder();
    }
}
