/*
 * Declares reads of sync state as PageSize, and two sync triggers that each emit one untyped
 * Object through a Single.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.domain.model.PageSize;

public interface SyncRepository {
  io.reactivex.Observable<PageSize> getSyncState();

  io.reactivex.Single<Object> syncImages(String position, String duration,
                                    int limit, int sortOrder);

  io.reactivex.Single<Object> startSync();
}
