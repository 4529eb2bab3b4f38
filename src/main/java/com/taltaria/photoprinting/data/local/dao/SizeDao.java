/*
 * Declares two Maybe list queries over Offer rows, each taking a string list and a long, plus a
 * bulk delete.
 */
package com.taltaria.photoprinting.data.local.dao;

import io.reactivex.Maybe;

import com.taltaria.photoprinting.data.local.entity.Offer;

import java.util.List;

public abstract class SizeDao extends BaseDao<Offer> {

    public abstract Maybe<List<Offer>> loadSizes(List<String> min, long max);

    public abstract Maybe<List<Offer>> loadBySizes(List<String> min, long max);

    public abstract void deleteAll();

}
