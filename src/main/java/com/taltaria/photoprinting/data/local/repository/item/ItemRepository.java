package com.taltaria.photoprinting.data.local.repository.item;

import com.taltaria.photoprinting.domain.model.CartItem;

import io.reactivex.l;

import java.util.List;

public interface ItemRepository {

    /**
     * Stores the given cart items and emits them as saved.
     */
    l<List<CartItem>> saveItems(List<CartItem> items);


    l<CartItem> getItem(String itemId, String checkoutId);

}
