/*
 * Plugs page loading into the BaseSyncAdapter hooks. When a sync starts, an Observer created for
 * the sync authority subscribes to the repository's page stream. When the sync finishes, a fixed
 * result is broadcast for that authority.
 */
package com.taltaria.photoprinting.data.sync.page;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.taltaria.photoprinting.domain.repository.PageRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncAdapter;

public class PageSyncAdapter extends BaseSyncAdapter {
    private static final String TAG = PageSyncAdapter.class.getSimpleName();
    private final PageRepository mPageRepository;

    /**
     * Passes true for autoInitialize and otherwise behaves like the three-argument constructor.
     */
    public PageSyncAdapter(Context context, PageRepository repository) {
        this(context, repository, true);
    }

    public PageSyncAdapter(Context context, PageRepository repository,
                           boolean autoInitialize) {
        super(context, autoInitialize);
        mPageRepository = repository;
    }

    @Override
    protected void onSyncStarted(Account account, Bundle extras, String authority,
                                 ContentProviderClient provider, SyncResult syncResult) {
        // The method returns right after subscribing and does not wait for pages. The Observer
        // receives only the authority, and what is done with emitted pages or errors is up to it.
        mPageRepository.getPages().subscribe(new Observer(authority));
    }

    @Override
    protected void onSyncFinish(String authority) {
        // Sends the code 200 with a null payload for this authority.
        sendBroadcastMessage(authority, 200, null);
    }
}
