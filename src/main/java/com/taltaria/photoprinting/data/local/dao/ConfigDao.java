/*
 * Abstract Config store: BaseDao writes, a Maybe-wrapped list read, and a bulk delete.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Config;

import java.util.List;

public abstract class ConfigDao extends BaseDao<Config> {

    public abstract io.reactivex.Maybe<List<Config>> getAll();

    public abstract void deleteAll();
}
