package com.taltaria.photoprinting.data.local.dao.uploaditem;

import com.taltaria.photoprinting.data.local.enums.Quantity;
import com.taltaria.photoprinting.data.local.enums.UploadStatus;
import com.taltaria.photoprinting.domain.model.Order;
import com.taltaria.photoprinting.domain.model.OrderItem;

import io.reactivex.l;

import java.util.HashMap;
import java.util.List;

/**
 * Local storage for orders and order items, mapped between entities and domain models.
 */
public interface UploadItemDao {

    l<Order> getById(long id);

    l<List<Order>> getByOrder(long id);

    l<Integer> countByOrder(long id);

    l<List<Order>> getPendingUploads();

    /**
     * Keys are upload statuses, and each list holds the ids to move to that status.
     */
    l<Integer> countByStatus(HashMap<UploadStatus, List<String>> map);

    l<Boolean> hasItem(Order item);

    io.reactivex.a_2 deleteItem(Order item);

    io.reactivex.a_2 insertAll(List<Order> items);

    io.reactivex.a_2 adjustQuantity(long id,Quantity quantity);

    l<Long> insert(Order item);

    l<Long> insertRef(OrderItem item);

    l<List<Order>> getAll();

}
