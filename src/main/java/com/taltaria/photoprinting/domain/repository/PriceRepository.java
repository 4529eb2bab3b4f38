/*
 * Declares one read of price list entries, as CartItem3, keyed by product and category ids.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.presentation.model.CartItem3;

import java.util.List;

public interface PriceRepository {
  io.reactivex.Observable<List<CartItem3>> getPriceList(long productId, long categoryId);
}
