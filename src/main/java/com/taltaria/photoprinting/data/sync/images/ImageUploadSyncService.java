/*
 * Hosts the image upload adapter as a bound service. The adapter field is filled when
 * injectToComponent hands this service to the component. onBind returns the adapter's sync binder,
 * and onUnbind clears the adapter's subscriptions before deferring to the base class.
 */
package com.taltaria.photoprinting.data.sync.images;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.taltaria.photoprinting.data.sync.base.BaseSyncService;

public class ImageUploadSyncService extends BaseSyncService {

    ImageUploadSyncAdapter sSyncAdapter;

    public ImageUploadSyncService() {
        Log.d(Thread.currentThread().getName(), "START");
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(Thread.currentThread().getName(), "CREATE");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(Thread.currentThread().getName(), "BIND");
        // Dereferences sSyncAdapter, so injection through injectToComponent must already have run
        // by the time the service is bound.
        return sSyncAdapter.getSyncAdapterBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(Thread.currentThread().getName(), "STOP");
        // Disposes the adapter's subscriptions before the base class handles the unbind.
        sSyncAdapter.unbind();
        return super.onUnbind(intent);
    }
}
