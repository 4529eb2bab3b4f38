/*
 * Keeps categories in sync for a sync authority. Each sync run subscribes an Observer, built with
 * the authority, to the repository's categories stream. When the base class reports the sync
 * finished, it broadcasts the authority with the code 200 and a null payload. The public
 * constructor takes a BaseSyncService as the Context and turns auto-initialize on.
 */
package com.taltaria.photoprinting.data.sync.countries;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.taltaria.photoprinting.domain.repository.CategoryRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncAdapter;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;

public class CountriesSyncAdapter  extends BaseSyncAdapter {

    private static final String TAG = CountriesSyncAdapter.class.getSimpleName();

    public CountriesSyncAdapter(BaseSyncService syncService, CategoryRepository countriesRepository) {
        this(syncService, countriesRepository, true);
    }

    private CountriesSyncAdapter(Context context, CategoryRepository countriesRepository, boolean autoInitialize) {
        super(context, autoInitialize);
        mCountriesRepository = countriesRepository;
    }

    @Override
    protected void onSyncStarted(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        // The subscription returned here is not kept, so nothing in this class disposes it.
        mCountriesRepository.getCategories().subscribe(new Observer(authority));
    }

    @Override
    protected void onSyncFinish(String authority) {
        sendBroadcastMessage(authority, 200, null);
    }

    private final CategoryRepository mCountriesRepository;
}
