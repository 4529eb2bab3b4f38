/*
 * Abstract contract for OrderItem storage: writes come from BaseDao plus removal by id, while
 * reads return OrderGraph results wrapped in Maybe, filtered by id, group or name.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.OrderItem;
import com.taltaria.photoprinting.data.local.model.OrderGraph;

import java.util.List;

public abstract class RecordDao extends BaseDao<OrderItem> {
    public abstract io.reactivex.Maybe<List<OrderGraph>> getAll();

    /**
     * A Maybe of a single graph rather than a list, for the given uid.
     */
    public abstract io.reactivex.Maybe<OrderGraph> getById(long uid);

    public abstract io.reactivex.Maybe<List<OrderGraph>> getAllByGroup(long groupId);

    public abstract io.reactivex.Maybe<List<OrderGraph>> getAllByName(String title);

    public abstract long insert(OrderItem item);

    public abstract int removeById(long uid);

    public abstract void markDeleted(long groupUid);

    public abstract void clearById(long itemId);
}
