/*
 * Hands the sync framework the binder of the adapter that injectToComponent puts into
 * sSyncAdapter; binding before that injection finds the field unset.
 */
package com.taltaria.photoprinting.data.sync.page;

import android.content.Intent;
import android.os.IBinder;

import com.taltaria.photoprinting.data.sync.base.BaseSyncService;

public class PageSyncService extends BaseSyncService {

    PageSyncAdapter sSyncAdapter;

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
