/*
 * Binds the sync framework to the injected adapter's binder; onBind depends on injectToComponent
 * having already set sSyncAdapter through the component.
 */
package com.taltaria.photoprinting.data.sync.discount;

import android.content.Intent;
import android.os.IBinder;

import com.taltaria.photoprinting.data.sync.base.BaseSyncService;

public class DiscountSyncService extends BaseSyncService {

    DiscountSyncAdapter sSyncAdapter;

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
