/*
 * Declares storage of Currency2 rows: insertAll3 clears the table with deleteAll and then inserts
 * through the inherited insertAll, and lookups by ISO code return through a Maybe.
 */
package com.taltaria.photoprinting.data.local.dao;

import com.taltaria.photoprinting.data.local.entity.Currency2;

import io.reactivex.Maybe;

import java.util.List;

public abstract class LanguageDao extends BaseDao<Currency2> {
  /** Replaces all stored rows with the given ones. */
  public List<Currency2> insertAll3(List<Currency2> entities) {
    deleteAll();
    insertAll(entities);
    return entities;
  }

  public abstract Maybe<Currency2> getLanguageByIsoCode(String isoCode);

  public abstract void deleteAll();
}
