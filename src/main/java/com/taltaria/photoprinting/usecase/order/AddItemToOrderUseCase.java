/*
 * Adds a print item to the order. prepareRequest stores the basket, builds a RecipientAddress from
 * the basket's cart item and fills a new AddItemToOrderRequest with the tokens, counts, finish,
 * shipping id, address and ids; buildObservable then passes the basket and that request to the
 * order repository. prepareRequest must run first, and the basket needs a cart item with a price,
 * a layout, and a non-empty getItems list whose first element is a CartItem3.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.data.local.converter.ProductFinishConverter;
import com.taltaria.photoprinting.data.network.model.request.AddItemToOrderRequest;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;
import com.taltaria.photoprinting.presentation.model.CartItem3;
import com.taltaria.photoprinting.presentation.model.Order;

import java.util.ArrayList;

import io.reactivex.Observable;

public class AddItemToOrderUseCase extends SchedulingUseCase
{
    private AddItemToOrderRequest addItemRequest;

    private Order basket;

    private final OrderRepository orderRepository;

    /**
     * Constructor of <code>AddItemToOrderUseCase</code> class.
     *
     * @param orderRepository Order repository.
     */
    public AddItemToOrderUseCase(OrderRepository orderRepository)
    {
        this.orderRepository = orderRepository;
    }

    public void prepareRequest(Order basket, String deviceToken, String firebaseToken)
    {
        // Assigned before any field is read, so a failure later in this method leaves basket
        // updated while addItemRequest still holds the request from the previous call.
        this.basket = basket;
        // Every address field is read from basket.getCartItem(), so a null cart item or price
        // throws NullPointerException before the new request is created.
        AddItemToOrderRequest.RecipientAddress recipientAddress = new AddItemToOrderRequest.RecipientAddress();
        recipientAddress.setCountryIsoCode(basket.getCartItem().getPrice().getLabel());
        recipientAddress.setPostcode(basket.getCartItem().getDescription());
        recipientAddress.setCity(basket.getCartItem().getSku());
        recipientAddress.setAddress1(basket.getCartItem().getImageUrl());
        recipientAddress.setAddress2(basket.getCartItem().getPreviewUrl());
        recipientAddress.setSurname(basket.getCartItem().getThumbnailUrl());
        recipientAddress.setName(basket.getCartItem().getName());
        recipientAddress.setCounty(basket.getCartItem().getColor());
        addItemRequest = new AddItemToOrderRequest();
        addItemRequest.setDeviceToken(deviceToken);
        addItemRequest.setFirebaseToken(firebaseToken);
        addItemRequest.setPrintsCount(basket.getQuantity());
        // No-media is flagged and orderMedias is set to an empty list, so the request carries no
        // media entries.
        addItemRequest.setNoMedia(true);
        // The finish value is turned into its string form by ProductFinishConverter.
        addItemRequest.setFinish(ProductFinishConverter.productFinishToString(basket.getFinish()));
        // Only the first element of getItems is used; an empty list throws
        // IndexOutOfBoundsException and a first element that is not a CartItem3 throws
        // ClassCastException.
        addItemRequest.setShippingId(((CartItem3) basket.getItems().get(0)).getProductId());
        addItemRequest.setRecipientAddress(recipientAddress);
        addItemRequest.setOrderMedias(new ArrayList<>());
        // The layout is dereferenced here, so a basket without a layout fails at this step.
        addItemRequest.setProductSizeId(basket.getLayout().getRecordId());
        addItemRequest.setQuantity(basket.getCopies());
        addItemRequest.setProductId(basket.getAddressId());
    }

    @Override
    protected Observable buildObservable()
    {
        return orderRepository.addItem(basket, addItemRequest);
    }
}
