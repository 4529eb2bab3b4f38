/*
 * Declares one call that streams banners as lists of Recipient objects.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.domain.model.Recipient;

import java.util.List;

public interface BannerRepository {
  io.reactivex.Observable<List<Recipient>> getBanners();
}
