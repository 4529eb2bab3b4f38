/*
 * Adds a gift voucher to the order: prepareRequest stores the basket and copies the device and
 * Firebase tokens plus basket fields into a new AddGiftVoucherToOrderRequest, and buildObservable
 * sends the basket and that request to the order repository together. prepareRequest must run
 * first, and it throws NullPointerException if the basket or its layout is null.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.data.network.model.request.AddGiftVoucherToOrderRequest;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;
import com.taltaria.photoprinting.presentation.model.Order;

import io.reactivex.Observable;

public class AddGiftVoucherToOrderUseCase extends SchedulingUseCase
{
    private AddGiftVoucherToOrderRequest giftVoucherRequest;

    /**
     * Kept alongside the request because the repository call takes both.
     */
    private Order basket;

    private final OrderRepository orderRepository;

    /**
     * Constructor of <code>AddGiftVoucherToOrderUseCase</code> class.
     *
     * @param orderRepository Order repository.
     */
    public AddGiftVoucherToOrderUseCase(OrderRepository orderRepository)
    {
        this.orderRepository = orderRepository;
    }

    public void prepareRequest(Order basket, String deviceToken, String firebaseToken)
    {
        // Assigned before any basket field is read, so if a later step throws, basket holds the
        // new value while giftVoucherRequest still holds the previous one.
        this.basket = basket;
        giftVoucherRequest = new AddGiftVoucherToOrderRequest();
        giftVoucherRequest.setDeviceToken(deviceToken);
        giftVoucherRequest.setFirebaseToken(firebaseToken);
        giftVoucherRequest.setDeliverOn(basket.getNotes());
        giftVoucherRequest.setMessage(basket.getThumbnailUrl());
        giftVoucherRequest.setRecipientEmail(basket.getFullImageUrl());
        giftVoucherRequest.setRecipientName(basket.getThumbnail());
        giftVoucherRequest.setOccasion(basket.getTitle());
        // String concatenation turns the product id into text, for example 42 becomes "42".
        giftVoucherRequest.setPatternId("" + basket.getProductId());
        // The layout is dereferenced here, so a basket without a layout fails at this step.
        giftVoucherRequest.setProductSizeId(basket.getLayout().getRecordId());
        giftVoucherRequest.setProductId(basket.getAddressId());
    }

    @Override
    protected Observable buildObservable()
    {
        return orderRepository.addGiftVoucher(basket, giftVoucherRequest);
    }
}
