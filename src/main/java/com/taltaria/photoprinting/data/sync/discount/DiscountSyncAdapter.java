/*
 * Syncs groups for an authority. Each run subscribes an Observer, built with that authority, to
 * the repository's groups stream. When the base class signals the end of the sync, it broadcasts
 * the authority with the code 200 and a null payload. The public constructor fixes auto-initialize
 * to true.
 */
package com.taltaria.photoprinting.data.sync.discount;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.taltaria.photoprinting.domain.repository.GroupRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncAdapter;

public class DiscountSyncAdapter extends BaseSyncAdapter {

    private static final String TAG = DiscountSyncAdapter.class.getSimpleName();

    public DiscountSyncAdapter(Context context, GroupRepository discountRepository) {
        this(context, discountRepository, true);
    }

    private DiscountSyncAdapter(Context context, GroupRepository discountRepository, boolean autoInitialize) {
        super(context, autoInitialize);
        mDiscountRepository = discountRepository;
    }

    @Override
    protected void onSyncStarted(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        // The subscription is not stored, so this class never disposes it.
        mDiscountRepository.getGroups().subscribe(new Observer(authority));
    }

    @Override
    protected void onSyncFinish(String authority) {
        sendBroadcastMessage(authority, 200, null);
    }

    private final GroupRepository mDiscountRepository;
}
