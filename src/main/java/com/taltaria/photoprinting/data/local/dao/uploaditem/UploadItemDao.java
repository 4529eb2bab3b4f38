/*
 * Declares reactive access to stored orders and their items: reads by id, by order or by pending
 * status, inserts of orders and item references, per-status counts keyed by UploadStatus, quantity
 * changes, and deletion. Writes with no result return Completable; the rest return Observable.
 */
package com.taltaria.photoprinting.data.local.dao.uploaditem;

import com.taltaria.photoprinting.data.local.enums.Quantity;
import com.taltaria.photoprinting.data.local.enums.UploadStatus;
import com.taltaria.photoprinting.domain.model.Order;
import com.taltaria.photoprinting.domain.model.OrderItem;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface UploadItemDao {

    Observable<Order> getById(long id);

    Observable<List<Order>> getByOrder(long id);

    Observable<Integer> countByOrder(long id);

    Observable<List<Order>> getPendingUploads();

    Observable<Integer> countByStatus(HashMap<UploadStatus, List<String>> map);

    Observable<Boolean> hasItem(Order item);

    io.reactivex.Completable deleteItem(Order item);

    io.reactivex.Completable insertAll(List<Order> items);

    io.reactivex.Completable adjustQuantity(long id,Quantity quantity);

    Observable<Long> insert(Order item);

    Observable<Long> insertRef(OrderItem item);

    Observable<List<Order>> getAll();

}
