/*
 * Reactive contract for saving a list of cart items and loading one cart item by two string keys.
 */
package com.taltaria.photoprinting.data.local.repository.item;

import com.taltaria.photoprinting.domain.model.CartItem;

import io.reactivex.Observable;

import java.util.List;

public interface ItemRepository {

    Observable<List<CartItem>> saveItems(List<CartItem> items);


    Observable<CartItem> getItem(String itemId, String checkoutId);

}
