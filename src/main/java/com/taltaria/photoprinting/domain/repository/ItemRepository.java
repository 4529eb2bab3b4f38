package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.local.enums.Quantity;
import com.taltaria.photoprinting.data.sync.images.model.UploadDataModel;
import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.presentation.model.Order;

import java.util.List;

/**
 * Order item access built on RxJava types; work runs on subscription.
 */
public interface ItemRepository {
  io.reactivex.a_2 updateQuantity(long id, Quantity quantity);

  io.reactivex.a_2 saveItems(List<Order> orders);

  io.reactivex.l<List<Order>> getAllItems();

  io.reactivex.l<List<Order>> getItemsByOrder(long orderId);

  io.reactivex.l<Long> insertItemRecord(OrderItem orderItem);

  io.reactivex.l<Long> saveItem(Order target);

  io.reactivex.a_2 deleteItem(Order item);

  /**
   * Emits a pair of two Integer counts.
   */
  io.reactivex.l<android.support.v4.g.j<Integer, Integer>> getItemCounts();

  io.reactivex.l<Order> getItem(long id);

  /**
   * Removes every item tied to the given order id, not one item.
   */
  io.reactivex.a_2 removeItemsForOrder(long orderId);

  io.reactivex.l<UploadDataModel> getUploadData();
}
