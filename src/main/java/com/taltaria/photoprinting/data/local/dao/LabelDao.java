/*
 * Declares storage of Address rows: insertAll2 clears the table with deleteAll and then inserts
 * the given list through the inherited insertAll, and lookups by language return through a Maybe.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Address;

import io.reactivex.Maybe;

import java.util.List;

public abstract class LabelDao extends BaseDao<Address> {
  /** Replaces all stored rows with the given ones. */
  public List<Address> insertAll2(List<Address> entities) {
    deleteAll();
    insertAll(entities);
    return entities;
  }

  public abstract void deleteAll();

  public abstract Maybe<List<Address>> getLabelsByLanguage(String language);
}
