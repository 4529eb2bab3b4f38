/*
 * Declares reading and setting boolean flags keyed by string; both calls emit a Map from key to
 * Boolean.
 */
package com.taltaria.photoprinting.domain.repository;

import java.util.Map;

public interface SettingsRepository {
  io.reactivex.Observable<Map<String, Boolean>> getSettings();

  io.reactivex.Observable<Map<String, Boolean>> 

  setSetting(String key, Boolean value);
}
