/*
 * Declares a whole-table delete for ProductSize rows alongside inherited BaseDao operations.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.ProductSize;

public abstract class SettingsDao extends BaseDao<ProductSize> {
    public abstract void deleteAll();
}
