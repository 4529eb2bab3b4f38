/*
 * Screen contract that the address-book presenter calls to show the address list, the default
 * address, and a confirmation that an address was saved.
 */
package com.taltaria.photoprinting.presentation.ui.address.address_book;

import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

import java.util.List;

public interface AddressBookView extends RetryableView<AddressBookPresenter>
{
    void showAddresses(List<CartItem> addresses);

    void showAddress(CartItem address);

    /**
     * Called with the presenter's selectedAddress once the local step of a selection completes.
     */
    void showAddressSaved(CartItem address);

}
