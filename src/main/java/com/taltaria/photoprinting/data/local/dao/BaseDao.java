/*
 * Generic write contract the DAOs share: insert, batch insert and update.
 */
package com.taltaria.photoprinting.data.local.dao;

import java.util.List;

public abstract class BaseDao<T> {

    public abstract long insert(T data);

    public abstract List<Long> insertAll(List<T> data);

    public abstract int update(T data);
}
