/*
 * Declares storage for order items as RxJava 2 streams: saving, reading, changing quantity and
 * deleting Order objects, plus reads of item counts and upload data. insertItemRecord takes a
 * domain OrderItem, while the other write calls take presentation Order objects.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.local.enums.Quantity;
import com.taltaria.photoprinting.data.sync.images.model.UploadDataModel;
import com.taltaria.photoprinting.domain.model.OrderItem;
import com.taltaria.photoprinting.presentation.model.Order;

import java.util.List;

public interface ItemRepository {
  io.reactivex.Completable updateQuantity(long id, Quantity quantity);

  io.reactivex.Completable saveItems(List<Order> orders);

  io.reactivex.Observable<List<Order>> getAllItems();

  io.reactivex.Observable<List<Order>> getItemsByOrder(long orderId);

  io.reactivex.Observable<Long> insertItemRecord(OrderItem orderItem);

  io.reactivex.Observable<Long> saveItem(Order target);

  io.reactivex.Completable deleteItem(Order item);

  /**
   * Emits a pair of two Integer counts; this signature does not say which count comes first.
   */
  io.reactivex.Observable<android.support.v4.util.Pair<Integer, Integer>> getItemCounts();

  io.reactivex.Observable<Order> getItem(long id);

  io.reactivex.Completable removeItemsForOrder(long orderId);

  io.reactivex.Observable<UploadDataModel> getUploadData();
}
