/*
 * Keeps a map of string keys to boolean flags as one JSON string in Hawk storage. setSetting reads
 * the whole map, changes one entry and writes the whole map back, then emits the updated map.
 */
package com.taltaria.photoprinting.data.repository;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.taltaria.photoprinting.data.local.json.GsonJsonConverter;
import com.taltaria.photoprinting.data.local.json.JsonConverter;
import com.taltaria.photoprinting.domain.repository.SettingsRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SyncStatusRepositoryImpl implements SettingsRepository {
	private static final String KEY_SYNC_STATUS = "com.taltaria.photoprinting.extra_sync_status";
	private JsonConverter jsonStorage;

	public SyncStatusRepositoryImpl(Context context) {
		jsonStorage = new GsonJsonConverter(new Gson());
	}

	@Override
	public Observable<Map<String, Boolean>> getSettings() {
		String json = Hawk.get(KEY_SYNC_STATUS, "");

		try {
			// Any exception while parsing or casting the stored JSON gives an empty map instead of
			// an error.
			return Observable.just((HashMap<String, Boolean>) jsonStorage.fromJson(json, HashMap.class));
		} catch (Exception e) {
			return Observable.just(new HashMap<>());
		}
	}

	@Override
	public Observable<Map<String, Boolean>> setSetting(String key, Boolean value) {
		// The map is written only inside the second map step, so nothing is saved until the
		// returned Observable is subscribed.
		return getSettings()
				.map(map -> putStatus(key, value, map))
				.map(this::saveSyncStatus);
	}

	private static Map<String, Boolean> putStatus(String key, Boolean value, Map<String, Boolean> map) {
		map.put(key, value);
		return map;
	}

	private Map<String, Boolean> saveSyncStatus(Map<String, Boolean> map) {
		Hawk.put(KEY_SYNC_STATUS, jsonStorage.toJson(map));
		return map;
	}
}
