/*
 * Base Android Service that builds its injection component in onCreate and then lets the subclass
 * inject itself. The component comes from the application's component plus a sync adapter module
 * bound to this service, so injectToComponent can use getComponent.
 */
package com.taltaria.photoprinting.data.sync.base;

import android.app.Service;

import com.taltaria.photoprinting.di.component.DaggerAppComponent;
import com.taltaria.photoprinting.di.component.ServiceInjector;
import com.taltaria.photoprinting.di.module.SyncAdapterModule;
import com.taltaria.photoprinting.presentation.SnapsApp;

/**
 * Base sync service
 */
public abstract class BaseSyncService extends Service {
    private ServiceInjector mServiceComponent;

    @Override
    public void onCreate() {
        createServiceComponent();
        injectToComponent();
    }

    /**
     * Create service component
     */
    protected void createServiceComponent() {
        mServiceComponent = DaggerAppComponent.builder()
                .setAppModule(SnapsApp.from(this).getComponent())
                .build()
                .createServiceInjector(new SyncAdapterModule(this));
    }

    /**
     * Inject to component
     */
    protected abstract void injectToComponent();

    /**
     * Returns null until onCreate has built the component.
     */
    protected ServiceInjector getComponent() {
        return mServiceComponent;
    }
}
