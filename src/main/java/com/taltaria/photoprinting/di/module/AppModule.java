/*
 * Supplies app-wide objects built from the single Application it is given: that Application, the
 * same object typed as Context, a TranslationCache wrapping an AppDatabase, and a
 * SharedPrefsAccessTokenStore.
 */
package com.taltaria.photoprinting.di.module;

import android.app.Application;
import android.content.Context;

import com.taltaria.photoprinting.common.token.AccessTokenStore;
import com.taltaria.photoprinting.common.token.SharedPrefsAccessTokenStore;
import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;

public class AppModule {
    /**
     * Set once in the constructor; provideApplication and provideContext both hand back this same
     * instance.
     */
    final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }


    TranslationCache provideDatabaseHelper(AppDatabase appDatabase) {
        return new TranslationCache(appDatabase);
    }

    Context provideContext() {
        return application;
    }

    public AccessTokenStore provideCommonHelper(Context context) {
        return new SharedPrefsAccessTokenStore(context);
    }
}
