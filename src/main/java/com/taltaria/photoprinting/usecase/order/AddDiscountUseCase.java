/*
 * Applies a discount code to the order: setDiscountCode wraps the code in a new
 * AddDiscountToOrderRequest and buildObservable hands that request to the order repository.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.data.network.model.request.AddDiscountToOrderRequest;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

public class AddDiscountUseCase extends SchedulingUseCase
{
    /**
     * Null until setDiscountCode runs; each call replaces it with a fresh request rather than
     * changing the old one.
     */
    private AddDiscountToOrderRequest discountRequest;

    private final OrderRepository orderRepository;

    /**
     * Constructor of <code>AddDiscountUseCase</code> class.
     *
     * @param orderRepository Order repository.
     */
    public AddDiscountUseCase(OrderRepository orderRepository)
    {
        this.orderRepository = orderRepository;
    }

    public void setDiscountCode(String discountCode)
    {
        this.discountRequest = new AddDiscountToOrderRequest(discountCode);
    }

    /**
     * Passes the request built by the latest setDiscountCode call.
     */
    @Override
    protected Observable buildObservable()
    {
        return orderRepository.addDiscount(discountRequest);
    }
}
