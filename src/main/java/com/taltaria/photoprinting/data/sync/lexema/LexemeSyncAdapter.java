/*
 * Syncs sections by subscribing the base adapter's observer, bound to the running authority, to
 * the section repository's request. When the sync finishes, it broadcasts a fixed code for that
 * authority. The only public constructor takes the sync service itself and uses it as the
 * adapter's context.
 */
package com.taltaria.photoprinting.data.sync.lexema;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.taltaria.photoprinting.domain.repository.SectionRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncAdapter;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;

/**
 * Define a sync adapter for the app.
 */
public class LexemeSyncAdapter extends BaseSyncAdapter {
    private static final String TAG = "LexemeSyncAdapter";

    private final SectionRepository mLabelRepository;

    /**
     * Passes the service into the private constructor's Context parameter, which compiles only
     * because BaseSyncService is a Context type. autoInitialize is fixed at true.
     */
    public LexemeSyncAdapter(BaseSyncService syncService, SectionRepository labelRepository) {
        this(syncService, labelRepository, true);
    }

    private LexemeSyncAdapter(Context context, SectionRepository labelRepository, boolean autoInitialize) {
        super(context, autoInitialize);
        this.mLabelRepository = labelRepository;
    }

    @Override
    protected void onSyncStarted(Account account, Bundle extras, String authority, ContentProviderClient providerClient, SyncResult syncResult) {
        // Subscribing starts the repository call. The observer receives the authority so its
        // handling is tied to this particular sync.
        this.mLabelRepository.getSections().subscribe(new BaseSyncAdapter.Observer(authority));
    }

    @Override
    protected void onSyncFinish(String authority) {
        // Reports the fixed code 200 with a null third argument for the authority.
        sendBroadcastMessage(authority, 200, null);
    }

}
