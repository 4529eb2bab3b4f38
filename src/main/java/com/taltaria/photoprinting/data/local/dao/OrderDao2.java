/*
 * Abstract operations over Order rows, added to those of BaseDao; a subclass supplies the bodies,
 * and observeAll emits at most one ProductDetails.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Order;
import com.taltaria.photoprinting.data.local.model.ProductDetails;

import io.reactivex.Maybe;

/**
 * Base for the order bucket DAO.
 */
public abstract class OrderDao2 extends BaseDao<Order> {

  public abstract void deleteAll();

  public abstract int deleteById(long id);

  public abstract Maybe<ProductDetails> observeAll();
}
