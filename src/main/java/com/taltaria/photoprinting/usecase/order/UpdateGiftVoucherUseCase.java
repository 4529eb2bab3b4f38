/*
 * Updates a gift voucher already in the order: setBasket stores the basket and copies its fields
 * into a new UpdateGiftVoucherToOrderRequest, and buildObservable sends both to the order
 * repository. Unlike the add flow, no tokens are set, and the request carries an order product id
 * taken from basket.getShippedAt(). setBasket must run first and needs a non-null basket with a
 * non-null layout.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.data.network.model.request.UpdateGiftVoucherToOrderRequest;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;
import com.taltaria.photoprinting.presentation.model.Order;

import io.reactivex.Observable;

public class UpdateGiftVoucherUseCase extends SchedulingUseCase
{
    private UpdateGiftVoucherToOrderRequest updateRequest;

    private Order basket;

    private final OrderRepository orderRepository;

    /**
     * Constructor of <code>UpdateGiftVoucherUseCase</code> class.
     *
     * @param orderRepository Order repository.
     */
    public UpdateGiftVoucherUseCase(OrderRepository orderRepository)
    {
        this.orderRepository = orderRepository;
    }

    public void setBasket(Order basket)
    {
        // Assigned before any field is read, so a failure later in this method leaves basket
        // updated while updateRequest keeps the previous request.
        this.basket = basket;
        updateRequest = new UpdateGiftVoucherToOrderRequest();
        updateRequest.setOrderProductId(basket.getShippedAt());
        updateRequest.setDeliverOn(basket.getNotes());
        updateRequest.setMessage(basket.getThumbnailUrl());
        updateRequest.setRecipientEmail(basket.getFullImageUrl());
        updateRequest.setRecipientName(basket.getThumbnail());
        updateRequest.setOccasion(basket.getTitle());
        // String concatenation turns the product id into text, for example 42 becomes "42".
        updateRequest.setPatternId("" + basket.getProductId());
        // The layout is dereferenced here, so a basket without a layout fails at this step.
        updateRequest.setProductSizeId(basket.getLayout().getRecordId());
        updateRequest.setProductId(basket.getAddressId());
    }

    @Override
    protected Observable buildObservable()
    {
        return orderRepository.updateGiftVoucher(basket, updateRequest);
    }
}
