/*
 * Declares preset reads as DomainCurrency objects, either all of them or one chosen by a locale
 * string.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.domain.model.DomainCurrency;

import java.util.List;

public interface PresetRepository {
  io.reactivex.Observable<List<DomainCurrency>> getPresets();

  io.reactivex.Observable<DomainCurrency> getPreset(String locale);
}
