/*
 * Loads OrderItem3 lists in two database steps. The size-cost join DAO first yields a list of keys
 * for the first argument. The shipping DAO then loads rows matching those keys and the second
 * argument. LayoutMapper turns those rows into models.
 */
package com.taltaria.photoprinting.data.local.repository.orderitem;

import com.taltaria.photoprinting.domain.model.OrderItem3;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.LayoutMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public class OrderItemRepositoryImpl implements OrderItemRepository {


    private final AppDatabase database;
    private final LayoutMapper orderItemTransformers;

    public OrderItemRepositoryImpl(AppDatabase appDatabase, LayoutMapper orderItemTransformers) {
        this.database = appDatabase;
        this.orderItemTransformers = orderItemTransformers;
    }

    @Override
    public Observable<List<OrderItem3>> getOrderItems(long status, long orderItemStatusId) {
        // flatMap starts one shipping lookup for each key list the first query emits.
        return database.getSizeCostJoinDao().findCostKeysBySizeId(status).toObservable().flatMap(offer -> fetchOrderItems(orderItemStatusId, offer)).compose(orderItemTransformers.layoutListTransformer());
    }

    /**
     * Raw types let the DAO result reach the layout transformer without a typed check.
     */
    private ObservableSource fetchOrderItems(long discounts, List offer) {
        return database.getShippingCoastDao().loadBySizes(offer, discounts).toObservable();
    }
}
