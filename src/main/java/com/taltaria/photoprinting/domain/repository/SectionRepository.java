/*
 * Declares one read that streams sections as lists of Address objects.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.domain.model.Address;

import java.util.List;

public interface SectionRepository {
  io.reactivex.Observable<List<Address>> getSections();
}
