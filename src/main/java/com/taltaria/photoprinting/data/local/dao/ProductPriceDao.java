/*
 * Adds a bulk delete to the shared BaseDao operations for Price.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Price;

public abstract class ProductPriceDao extends BaseDao<Price> {

    public abstract void deleteAll();

}
