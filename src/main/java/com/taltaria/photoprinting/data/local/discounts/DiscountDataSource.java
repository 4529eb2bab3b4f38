package com.taltaria.photoprinting.data.local.discounts;

import com.taltaria.photoprinting.domain.model.Discount;

import io.reactivex.l;

import java.util.List;

/**
 * Discounts split into bulk saves, which are stored as GLOBAL, and single saves, which keep their
 * own entity data.
 */
public interface DiscountDataSource {

    l<List<Discount>> saveAll(List<Discount> data);

    l<List<Discount>> getAllDiscounts();

    l<List<Discount>> getGlobalDiscounts();

    l<Discount> saveDiscount(Discount data);

}
