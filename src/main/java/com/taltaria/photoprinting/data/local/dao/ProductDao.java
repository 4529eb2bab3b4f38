/*
 * Declares reactive queries for Product data on top of the shared BaseDao operations. They read
 * Checkout lists, Invoice lists and single Checkout streams by id or by key, and there is a method
 * that deletes every row.
 */
package com.taltaria.photoprinting.data.local.dao;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import com.taltaria.photoprinting.data.local.entity.Product;
import com.taltaria.photoprinting.data.local.model.Checkout;
import com.taltaria.photoprinting.data.local.model.Invoice;

import java.util.List;

public abstract class ProductDao extends BaseDao<Product> {

  public abstract Maybe<List<Checkout>> loadAll();

  public abstract Single<List<Invoice>> findAllByKey(String products);

  public abstract Flowable<Checkout> findById(long id);

  public abstract Flowable<Checkout> findOneByKey(String product_key);

  public abstract void deleteAll();

}
