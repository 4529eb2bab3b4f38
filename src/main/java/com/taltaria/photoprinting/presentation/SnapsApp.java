package com.taltaria.photoprinting.presentation;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.orhanobut.hawk.Hawk;
import com.taltaria.photoprinting.di.component.AppComponent;
import com.taltaria.photoprinting.di.component.AppComponentImpl;
import com.taltaria.photoprinting.di.module.AppModule;

/**
 * The application: builds the core component and starts Hawk and the Facebook SDK.
 */
public class SnapsApp extends Application {

    private AppComponent component;

    /**
     * Goes through the application context, so any Context works. The cast throws
     * ClassCastException if the application is not a SnapsApp.
     */
    public static SnapsApp from(Context context) {
        return (SnapsApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without the native crypto library (as on a JVM), Hawk falls back to no encryption.
        Hawk.init(this).build();
        FacebookSdk.sdkInitialize(this);
        // Built after Hawk and the Facebook SDK are started, then used to inject this application.
        component = AppComponentImpl.builder().setAppModule(new AppModule(this)).build();
        component.injectSnapsApp(this);
    }

    /**
     * Null until onCreate has run.
     */
    public AppComponent getComponent() {
        return component;
    }
}
