/*
 * Declares the calls the basket presenter makes on its screen: error, progress and loading states,
 * the item list, discount, voucher and total price updates, item removal, the empty state, address
 * saving, checkout navigation and basket clearing. It is a RetryableView typed to BasketPresenter.
 */
package com.taltaria.photoprinting.presentation.ui.basket;

import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.ui.address.SaveAddressBasketType;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

public interface BasketView  extends RetryableView<BasketPresenter> {
    void showError();

    void showProgress();

    void showDiscount(double discount);

    void showLoading();

    void hideLoading();

    void showItems(List<Order> items);

    void showSaveAddress(Order order, SaveAddressBasketType type);

    void showVoucherApplied(String code, double totalPrice, String currency);

    void showItemRemoved(long itemId);

    void showTotalPrice(double total);

    void showCheckout();

    void showEmpty();

    void navigateToCheckout();

    void onBasketCleared();
}
