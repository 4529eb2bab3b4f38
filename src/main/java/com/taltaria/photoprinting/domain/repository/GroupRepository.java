/*
 * Declares two reads of groups, all of them or only featured ones, each emitted as a list of
 * Discount.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.domain.model.Discount;

import java.util.List;

public interface GroupRepository {
  io.reactivex.Observable<List<Discount>> getGroups();

  io.reactivex.Observable<List<Discount>> getFeaturedGroups();
}
