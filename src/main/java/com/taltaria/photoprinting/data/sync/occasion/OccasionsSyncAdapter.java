/*
 * Syncs countries by subscribing the base adapter's observer, built with the running authority, to
 * the country repository's request. It then broadcasts a fixed code for that authority when the
 * sync finishes. The public constructor always enables autoInitialize on the base adapter.
 */
package com.taltaria.photoprinting.data.sync.occasion;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.taltaria.photoprinting.domain.repository.CountryRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncAdapter;

/**
 * Define a sync adapter for the app.
 */
public class OccasionsSyncAdapter extends BaseSyncAdapter {
    private static final String TAG = "OccasionsSyncAdapter";

    private final CountryRepository mOccasionRepository;

    /**
     * The only public way to build this adapter, so autoInitialize is always true for callers
     * outside this class.
     */
    public OccasionsSyncAdapter(Context context, CountryRepository occasionRepository) {
        this(context, occasionRepository, true);
    }

    private OccasionsSyncAdapter(Context context, CountryRepository occasionRepository, boolean autoInitialize) {
        super(context, autoInitialize);
        this.mOccasionRepository = occasionRepository;
    }


    @Override
    protected void onSyncStarted(Account account, Bundle extras, String authority, ContentProviderClient providerClient, SyncResult syncResult) {
        // Starts the country request. The observer carries the authority so it is tied to the sync
        // that triggered it.
        mOccasionRepository.getCountries().subscribe(new BaseSyncAdapter.Observer(authority));
    }

    @Override
    protected void onSyncFinish(String authority) {
        // Broadcasts the fixed code 200 with a null third argument for the authority; it does not
        // check what the subscription returned.
        sendBroadcastMessage(authority, 200, null);
    }
}
