/*
 * Exposes the injected sync adapter's binder to the sync framework; sSyncAdapter comes from
 * injectToComponent and must be set before onBind.
 */
package com.taltaria.photoprinting.data.sync.lexema;

import android.content.Intent;
import android.os.IBinder;

import com.taltaria.photoprinting.data.sync.base.BaseSyncService;

public class LexemeSyncService extends BaseSyncService {

    LexemeSyncAdapter sSyncAdapter;

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
