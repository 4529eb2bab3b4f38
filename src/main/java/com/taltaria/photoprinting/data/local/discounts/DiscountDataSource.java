/*
 * Declares reactive storage operations for discounts: saving a list or a single discount, and
 * streaming either all discounts or only the global ones.
 */
package com.taltaria.photoprinting.data.local.discounts;

import com.taltaria.photoprinting.domain.model.Discount;

import io.reactivex.Observable;

import java.util.List;

public interface DiscountDataSource {

    Observable<List<Discount>> saveAll(List<Discount> data);

    Observable<List<Discount>> getAllDiscounts();

    Observable<List<Discount>> getGlobalDiscounts();

    Observable<Discount> saveDiscount(Discount data);

}
