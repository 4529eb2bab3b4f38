/*
 * Abstract data-access contract for Promotion rows, with a slug-and-iso lookup, a whole-table
 * delete, and replaceAll, which deletes, inserts, then returns the given list.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Promotion;

import java.util.List;

import io.reactivex.Maybe;

public abstract class PageDao extends BaseDao<Promotion> {

    public List<Promotion> replaceAll(List<Promotion> newItems) {
        deleteAll();
        insertAll(newItems);
        return newItems;
    }
    public abstract Maybe<Promotion> getPageBySlugAndIso(String slug, String iso);
    public abstract void deleteAll();
}
