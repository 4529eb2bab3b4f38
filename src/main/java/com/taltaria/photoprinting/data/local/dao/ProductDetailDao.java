/*
 * Abstract contract for inserting one Customer and deleting all rows.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Customer;

public abstract class ProductDetailDao {

  public abstract void insert(Customer obj);

  public abstract void deleteAll();

}
