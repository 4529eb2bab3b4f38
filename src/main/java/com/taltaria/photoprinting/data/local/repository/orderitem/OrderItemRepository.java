/*
 * Reactive contract for loading OrderItem3 lists by two numeric keys.
 */
package com.taltaria.photoprinting.data.local.repository.orderitem;

import com.taltaria.photoprinting.domain.model.OrderItem3;

import io.reactivex.Observable;

import java.util.List;

public interface OrderItemRepository {

    Observable<List<OrderItem3>> getOrderItems(long status, long orderItemStatusId);

}
