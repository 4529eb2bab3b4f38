/*
 * Adds an abstract deleteAll to the BaseDao contract for ProductImage entities.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.ProductImage;

public abstract class ProductDao2 extends BaseDao<ProductImage> {

    public abstract void deleteAll();
}
