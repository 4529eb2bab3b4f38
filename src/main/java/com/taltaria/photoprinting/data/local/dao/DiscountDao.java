/*
 * Declares the persistence operations for discounts on top of BaseDao. It supplies replaceByType,
 * which clears one type's rows and then inserts a new batch.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Discount;

import java.util.List;

public abstract class DiscountDao extends BaseDao<Discount> {

    public abstract void deleteByType(String type);

    /**
     * Deletes first and then inserts. It returns the given list itself, not the ids that insertAll
     * reports.
     */
    public List<Discount> replaceByType(List<Discount> items, String type) {
        deleteByType(type);
        insertAll(items);
        return items;
    }

    public abstract io.reactivex.Maybe<List<Discount>> observeByType(String type);

    public abstract io.reactivex.Maybe<List<Discount>> observeAll();
}
