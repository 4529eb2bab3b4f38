/*
 * Declares country reads: the full list as Label objects, or the countries of one region, chosen
 * by regionCode, as ImageItem objects.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.domain.model.Label;
import com.taltaria.photoprinting.presentation.model.ImageItem;

import java.util.List;

public interface CountryRepository {
  io.reactivex.Observable<List<Label>> getCountries();

  io.reactivex.Observable<List<ImageItem>> getCountriesByRegion(String regionCode);
}
