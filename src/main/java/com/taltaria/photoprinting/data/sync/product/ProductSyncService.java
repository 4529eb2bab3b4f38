/*
 * Sync service that injects its adapter through the component and returns that adapter's binder on
 * bind, so injection must precede onBind.
 */
package com.taltaria.photoprinting.data.sync.product;

import android.content.Intent;
import android.os.IBinder;

import com.taltaria.photoprinting.data.sync.base.BaseSyncService;

public class ProductSyncService extends BaseSyncService {

    ProductSyncAdapter sSyncAdapter;

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
