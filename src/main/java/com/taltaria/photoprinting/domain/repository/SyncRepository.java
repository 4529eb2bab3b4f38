package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.domain.model.SyncState;

public interface SyncRepository {
  io.reactivex.l<SyncState> getSyncState();

  /**
   * position and duration are Strings, while limit and sortOrder are ints.
   */
  io.reactivex.s<Object> syncImages(String position, String duration,
                                    int limit, int sortOrder);

  /**
   * Both sync calls emit a single untyped Object.
   */
  io.reactivex.s<Object> startSync();
}
