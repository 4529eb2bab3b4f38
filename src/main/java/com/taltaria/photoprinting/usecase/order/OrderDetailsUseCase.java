/*
 * Fetches one order item from the order repository by the numeric order number and the string code
 * stored through setOrderKeys, which must run before buildObservable.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class OrderDetailsUseCase extends SchedulingUseCase
{
    /**
     * Defaults to 0 until setOrderKeys is called, while orderCode defaults to null; both reach the
     * repository unchanged.
     */
    private long orderNumber;

    private String orderCode;

    private final OrderRepository orderRepository;

    /**
     * Constructor of <code>OrderDetailsUseCase</code> class.
     *
     * @param orderRepository Order repository.
     */
    public OrderDetailsUseCase(OrderRepository orderRepository)
    {
        this.orderRepository = orderRepository;
    }

    public void setOrderKeys(long orderNumber, String orderCode)
    {
        this.orderNumber = orderNumber;
        this.orderCode = orderCode;
    }

    /**
     * Keys are read when the stream is built, so later calls to setOrderKeys affect only streams
     * built afterwards.
     */
    @Override
    protected Observable buildObservable()
    {
        return orderRepository.getOrderItem(orderNumber, orderCode);
    }
}
