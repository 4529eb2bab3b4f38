package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Basket;
import com.taltaria.photoprinting.data.local.model.OrderLink;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderBucketDao extends BaseDao<Basket> {

    // Inserts the given items, then continues with the stored entries.
    public io.reactivex.Observable<List<OrderLink>> replaceAll(List<Basket> list) {
        return io.reactivex.Observable.just(list)
                .map(this::insertAll)
                .flatMap(this::clearAll);
    }

    /**
     * The parameter is not read. It exists only so the method fits flatMap. If getAll completes
     * without a value, defaultIfEmpty turns that into an empty list, so the Observable always
     * emits exactly one list before completing.
     */
    private io.reactivex.ObservableSource clearAll(List updatedItems) {
        return getAll()
                .defaultIfEmpty(new ArrayList<>())
                .toObservable();
    }

    public abstract void deleteById(long id);

    public abstract int countMatching(String orderId, String total, String shipping,
                                      String vat, String discount, String subtotal,
                                      String discountCode, long currencyId);

    public abstract int count();

    public abstract long addAddressToUser(long addressId, long serverId);

    public abstract io.reactivex.Maybe<OrderLink> getFirst();

    public abstract io.reactivex.Maybe<List<OrderLink>> getAll();

    public abstract io.reactivex.Maybe<List<Basket>> getByIds(List<Long> ids);

    public abstract io.reactivex.Maybe<List<OrderLink>> getAllWithDetails();

    public abstract io.reactivex.Single<OrderLink> findMatching(String orderId, String total, String shipping,
                                                                 String vat, String discount, String subtotal,
                                                                 String discountCode, long currencyId);

}
