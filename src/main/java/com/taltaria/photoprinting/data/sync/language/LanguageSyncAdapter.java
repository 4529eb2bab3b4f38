/*
 * Syncs presets by asking the preset repository for them and subscribing the base adapter's
 * observer, built with the authority of the running sync. When the base adapter calls
 * onSyncFinish, this adapter broadcasts a fixed code for that same authority. The base class
 * decides when each hook runs.
 */
package com.taltaria.photoprinting.data.sync.language;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.taltaria.photoprinting.domain.repository.PresetRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncAdapter;

/**
 * Define a sync adapter for the app.
 */
public class LanguageSyncAdapter extends BaseSyncAdapter {
    private static final String TAG = "LanguageSyncAdapter";

    private final PresetRepository mLanguageRepository;

    /**
     * Convenience constructor that always passes true for autoInitialize to the base adapter.
     */
    public LanguageSyncAdapter(Context context, PresetRepository languageRepository) {
        this(context, languageRepository, true);
    }

    public LanguageSyncAdapter(Context context, PresetRepository languageRepository, boolean autoInitialize) {
        super(context, autoInitialize);
        this.mLanguageRepository = languageRepository;
    }

    @Override
    protected void onSyncStarted(Account account, Bundle extras, String authority, ContentProviderClient providerClient, SyncResult syncResult) {
        // The observer gets the authority so that whatever it handles is tied to the same
        // authority this sync was started for.
        mLanguageRepository.getPresets().subscribe(new BaseSyncAdapter.Observer(authority));
    }

    @Override
    protected void onSyncFinish(String authority) {
        // Sends the fixed code 200 and a null third argument; nothing here depends on the outcome
        // of the subscription.
        sendBroadcastMessage(authority, 200, null);
    }
}
