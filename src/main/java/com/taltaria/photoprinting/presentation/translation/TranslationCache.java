package com.taltaria.photoprinting.presentation.translation;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.Address;
import com.taltaria.photoprinting.presentation.utils.LocaleInfo;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The translated texts of the labels table, keyed by each text's default (English) value, for the
 * device's language, or the default language when the device's has none.
 */
public class TranslationCache {

    private final AppDatabase database;
    /**
     * volatile so a map loaded on one thread is seen by translate on others. Each reload swaps in
     * a whole new map rather than changing the old one.
     */
    private volatile HashMap<String, String> labels;

    public TranslationCache(AppDatabase database) {
        this.database = database;
    }

    public void reload() {
        labels = load();
    }

    public Observable<HashMap<String, String>> getTranslations() {
        // Reloads from the database on every subscription. The read blocks, so subscribe off the
        // main thread.
        return Observable.fromCallable(() -> {
            reload();
            return labels;
        });
    }

    /**
     * Returns key unchanged when key is null or has no translation. The first call loads the map
     * synchronously on the calling thread.
     */
    public String translate(String key) {
        if (labels == null) {
            reload();
        }
        String value = key == null ? null : labels.get(key);
        return value != null ? value : key;
    }

    private HashMap<String, String> load() {
        HashMap<String, String> map = read(LocaleInfo.getSystemLocaleCode());
        // When the device language has no rows, the default language is read instead. If that has
        // none either, the map stays empty and every text passes through unchanged.
        return map.isEmpty() ? read(LocaleInfo.getDefaultLocaleCode()) : map;
    }

    private HashMap<String, String> read(String language) {
        HashMap<String, String> map = new HashMap<>();
        try {
            for (Address label : database.getLabelDao().getLabelsByLanguage(language).blockingGet()) {
                // getLine2() is the key and getCity() the translated text. If a key repeats, the
                // last row read wins.
                map.put(label.getLine2(), label.getCity());
            }
        } catch (RuntimeException e) {
            // No labels table or rows yet: texts stay untranslated.
        }
        return map;
    }
}
