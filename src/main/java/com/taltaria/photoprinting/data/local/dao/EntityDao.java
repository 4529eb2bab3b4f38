/*
 * Declares the abstract database operations for Order2 rows: clear them all, load them all, and
 * delete one by id.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Order2;

import java.util.List;

public abstract class EntityDao extends BaseDao<Order2> {

    public abstract void deleteAll();

    public abstract io.reactivex.Maybe<List<Order2>> getAll();

    public abstract int deleteById(long id);
}
