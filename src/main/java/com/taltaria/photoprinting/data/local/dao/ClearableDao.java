/*
 * Abstract DAO for ProductSpec rows that adds a bulk delete of every row.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.ProductSpec;

public abstract class ClearableDao extends BaseDao<ProductSpec> {

    public abstract void deleteAll();
}
