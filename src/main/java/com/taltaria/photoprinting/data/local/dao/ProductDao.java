package com.taltaria.photoprinting.data.local.dao;

import io.reactivex.e_2;
import io.reactivex.i;
import io.reactivex.s;

import com.taltaria.photoprinting.data.local.entity.Product;
import com.taltaria.photoprinting.data.local.model.Checkout;
import com.taltaria.photoprinting.data.local.model.Invoice;

import java.util.List;

/**
 * DAO for Product rows. The read methods return RxJava stream types (i, s, e_2) whose results are
 * mapped to Checkout or Invoice models.
 */
public abstract class ProductDao extends BaseDao<Product> {

  public abstract i<List<Checkout>> loadAll();

  /**
   * Looks rows up using the given key string.
   */
  public abstract s<List<Invoice>> findAllByKey(String products);

  /**
   * Looks up one row by its numeric id.
   */
  public abstract e_2<Checkout> findById(long id);

  public abstract e_2<Checkout> findOneByKey(String product_key);

  /**
   * Removes every product row.
   */
  public abstract void deleteAll();

}
