/*
 * Abstract DAO for Session rows adding a lookup of cost keys by size id and a bulk delete.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Session;

import io.reactivex.Maybe;

import java.util.List;

public abstract class SizeCostJoinDao extends BaseDao<Session> {

    public abstract Maybe<List<String>> findCostKeysBySizeId(long id);

    public abstract void deleteAll();
}
