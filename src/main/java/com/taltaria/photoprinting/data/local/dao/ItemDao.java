/*
 * Declares storage of Country rows: insertAll4 clears the table with deleteAll and then inserts
 * the given list through the inherited insertAll, and getByCode returns its matches through a
 * Maybe.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Country;

import io.reactivex.Maybe;

import java.util.List;

public abstract class ItemDao extends BaseDao<Country> {

  /** Replaces all stored rows with the given ones. */
  public List<Country> insertAll4(List<Country> model) {
    deleteAll();
    insertAll(model);
    // Returns the same list object that was passed in, not a copy read back from the table.
    return model;
  }

  public abstract Maybe<List<Country>> getByCode(String code);

  public abstract void deleteAll();
}
