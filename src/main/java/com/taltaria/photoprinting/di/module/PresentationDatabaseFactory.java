/*
 * Produces a TranslationCache by taking an AppDatabase from its provider and passing it to
 * AppModule.provideDatabaseHelper, which constructs a new cache around it. Each get() therefore
 * yields a fresh TranslationCache; whether those caches share one database depends on the
 * AppDatabase provider. A null result throws a NullPointerException.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationDatabaseFactory implements Factory<TranslationCache> {
    private final AppModule module;


    /**
     * Read lazily inside get(), so the database is not obtained when this factory is created.
     */
    private final Provider<AppDatabase> databaseProvider;


    @Override
    public TranslationCache get() {
        return providePresentationDatabaseHelper();
    }

    public PresentationDatabaseFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public TranslationCache providePresentationDatabaseHelper() {
        return Preconditions.checkNotNull(
                module.provideDatabaseHelper(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TranslationCache> create(AppModule module, Provider<AppDatabase> databaseProvider) {
        return new PresentationDatabaseFactory(module, databaseProvider);
    }

}
