package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.data.network.model.request.CheckoutRequest;
import com.taltaria.photoprinting.domain.repository.OrderRepository;
import com.taltaria.photoprinting.usecase.base.SchedulingUseCase;

import io.reactivex.Observable;

/**
 * Sends the checkout details, with card and contact fields, for the current order.
 */
public class CheckoutUseCase extends SchedulingUseCase
{
    private CheckoutRequest checkoutRequest;

    private final OrderRepository orderRepository;

    /**
     * Constructor of <code>CheckoutUseCase</code> class.
     *
     * @param orderRepository Order repository.
     */
    public CheckoutUseCase(OrderRepository orderRepository)
    {
        this.orderRepository = orderRepository;
    }

    /**
     * Each call builds a new request. Expiry year and month come in that order but are set as
     * month then year, so callers must keep the argument order. The CVC is a String, so its leading
     * zeros are kept.
     */
    public void setCheckoutDetails(String stripeToken, String cardCvc, int cardExpYear, int cardExpMonth, String cardNumber,
            boolean acceptTerms, boolean register, boolean subscribe, String phone, String email, String surname, String name)
    {
        checkoutRequest = new CheckoutRequest();
        checkoutRequest.setStripeToken(stripeToken);
        checkoutRequest.setCardCvc(cardCvc);
        checkoutRequest.setCardExpMonth(cardExpMonth);
        checkoutRequest.setCardExpYear(cardExpYear);
        checkoutRequest.setCardNumber(cardNumber);
        checkoutRequest.setAcceptTerms(acceptTerms);
        checkoutRequest.setRegister(register);
        checkoutRequest.setSubscribe(subscribe);
        checkoutRequest.setPhone(phone);
        checkoutRequest.setEmail(email);
        checkoutRequest.setSurname(surname);
        checkoutRequest.setName(name);
    }

    /**
     * Passes null if setCheckoutDetails was never called.
     */
    @Override
    protected Observable buildObservable()
    {
        return orderRepository.checkout(checkoutRequest);
    }
}
