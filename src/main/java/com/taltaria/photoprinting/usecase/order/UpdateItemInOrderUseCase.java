/*
 * Updates an item already in the order. setBasket stores the basket, builds a recipient address
 * from the basket's cart item and fills a new UpdateItemInOrderRequest with the order product id,
 * counts, finish, shipping id, address and ids; buildObservable passes the basket and that request
 * to the order repository. Unlike the add flow, no tokens are set. setBasket must run first and
 * needs a cart item with a price, a layout, and a non-empty getItems list whose first element is a
 * CartItem3.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.data.local.converter.ProductFinishConverter;
import com.taltaria.photoprinting.data.network.model.request.AddItemToOrderRequest;
import com.taltaria.photoprinting.data.network.model.request.UpdateItemInOrderRequest;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;
import com.taltaria.photoprinting.presentation.model.CartItem3;
import com.taltaria.photoprinting.presentation.model.Order;

import java.util.ArrayList;

import io.reactivex.Observable;

public class UpdateItemInOrderUseCase extends SchedulingUseCase
{
    private UpdateItemInOrderRequest updateItemRequest;

    private Order basket;

    private final OrderRepository orderRepository;

    /**
     * Constructor of <code>UpdateItemInOrderUseCase</code> class.
     *
     * @param orderRepository Order repository.
     */
    public UpdateItemInOrderUseCase(OrderRepository orderRepository)
    {
        this.orderRepository = orderRepository;
    }

    public void setBasket(Order basket)
    {
        // Assigned before any field is read, so a failure later in this method leaves basket
        // updated while updateItemRequest keeps the previous request.
        this.basket = basket;
        // The address type is the one from AddItemToOrderRequest, so add and update requests carry
        // the same address shape, filled from the same cart item fields.
        AddItemToOrderRequest.RecipientAddress recipientAddress = new AddItemToOrderRequest.RecipientAddress();
        recipientAddress.setCountryIsoCode(basket.getCartItem().getPrice().getLabel());
        recipientAddress.setPostcode(basket.getCartItem().getDescription());
        recipientAddress.setCity(basket.getCartItem().getSku());
        recipientAddress.setAddress1(basket.getCartItem().getImageUrl());
        recipientAddress.setAddress2(basket.getCartItem().getPreviewUrl());
        recipientAddress.setSurname(basket.getCartItem().getThumbnailUrl());
        recipientAddress.setName(basket.getCartItem().getName());
        recipientAddress.setCounty(basket.getCartItem().getColor());
        updateItemRequest = new UpdateItemInOrderRequest();
        // The order product id is taken from basket.getShippedAt().
        updateItemRequest.setOrderProductId(basket.getShippedAt());
        updateItemRequest.setPrintsCount(basket.getQuantity());
        // No-media is flagged and orderMedias is set to an empty list, so the request carries no
        // media entries.
        updateItemRequest.setNoMedia(true);
        updateItemRequest.setFinish(ProductFinishConverter.productFinishToString(basket.getFinish()));
        // Only the first element of getItems is used; an empty list throws
        // IndexOutOfBoundsException and a first element that is not a CartItem3 throws
        // ClassCastException.
        updateItemRequest.setShippingId(((CartItem3) basket.getItems().get(0)).getProductId());
        updateItemRequest.setRecipientAddress(recipientAddress);
        updateItemRequest.setOrderMedias(new ArrayList<>());
        // The layout is dereferenced here, so a basket without a layout fails at this step.
        updateItemRequest.setProductSizeId(basket.getLayout().getRecordId());
        updateItemRequest.setQuantity(basket.getCopies());
        updateItemRequest.setProductId(basket.getAddressId());
    }

    @Override
    protected Observable buildObservable()
    {
        return orderRepository.updateItem(basket, updateItemRequest);
    }
}
