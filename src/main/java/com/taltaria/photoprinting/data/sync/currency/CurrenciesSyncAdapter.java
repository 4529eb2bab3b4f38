/*
 * Runs a sync for an authority by subscribing an Observer, built with that authority, to the
 * banners stream of a BannerRepository. When the base class reports the sync finished, it
 * broadcasts the authority with the code 200 and a null payload. Its public constructor turns
 * auto-initialize on.
 */
package com.taltaria.photoprinting.data.sync.currency;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.taltaria.photoprinting.domain.repository.BannerRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncAdapter;

public class CurrenciesSyncAdapter extends BaseSyncAdapter {

    private static final String TAG = CurrenciesSyncAdapter.class.getSimpleName();

    public CurrenciesSyncAdapter(Context context, BannerRepository bannerRepository) {
        this(context, bannerRepository, true);
    }

    private CurrenciesSyncAdapter(Context context, BannerRepository bannerRepository, boolean autoInitialize) {
        super(context, autoInitialize);
        mCurrencyRepository = bannerRepository;
    }

    @Override
    protected void onSyncStarted(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        // The returned subscription is dropped, so nothing in this class disposes it.
        mCurrencyRepository.getBanners().subscribe(new Observer(authority));
    }

    @Override
    protected void onSyncFinish(String authority) {
        sendBroadcastMessage(authority, 200, null);
    }

    private final BannerRepository mCurrencyRepository;
}
