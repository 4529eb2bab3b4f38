/*
 * Connects product loading to the BaseSyncAdapter hooks. A sync start subscribes an Observer,
 * built for the sync authority, to the repository's product stream, and a sync finish broadcasts a
 * fixed result for that authority.
 */
package com.taltaria.photoprinting.data.sync.product;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.taltaria.photoprinting.domain.repository.ProductRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncAdapter;

public class ProductSyncAdapter extends BaseSyncAdapter {
    private static final String TAG = ProductSyncAdapter.class.getSimpleName();
    private final ProductRepository mProductRepository;

    /**
     * Supplies true for autoInitialize and then delegates to the three-argument constructor.
     */
    public ProductSyncAdapter(Context context, ProductRepository repository) {
        this(context, repository, true);
    }

    public ProductSyncAdapter(Context context, ProductRepository repository,
                              boolean autoInitialize) {
        super(context, autoInitialize);
        mProductRepository = repository;
    }

    @Override
    protected void onSyncStarted(Account account, Bundle extras, String authority,
                                 ContentProviderClient provider, SyncResult syncResult) {
        // Returns as soon as the subscription is made. The Observer gets only the authority, so
        // the handling of emitted products and any error is left to it.
        mProductRepository.getProducts().subscribe(new Observer(authority));
    }

    @Override
    protected void onSyncFinish(String authority) {
        // Broadcasts code 200 and a null payload under the authority that finished.
        sendBroadcastMessage(authority, 200, null);
    }
}
