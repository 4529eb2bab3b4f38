/*
 * Supplies AppDatabase instances for dependency injection by handing the Context from
 * contextProvider to DatabaseModule.buildAppDatabase and rejecting a null result. get() and
 * provideAppDatabase() share that one path, and the static creator only wraps the constructor.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;

import com.taltaria.photoprinting.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule databaseModule;

  private final Provider<Context> contextProvider;

  public AppDatabaseFactory(DatabaseModule databaseModule, Provider<Context> contextProvider) {
    assert databaseModule != null;
    this.databaseModule = databaseModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks contextProvider for a Context and builds a fresh database through the module,
   * because this class keeps no cached instance.
   */
  public AppDatabase provideAppDatabase() {
    return Preconditions.checkNotNull(
        databaseModule.buildAppDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase();
  }

  public static Factory<AppDatabase> createAppDatabaseFactory(
      DatabaseModule databaseModule, Provider<Context> contextProvider) {
    return new AppDatabaseFactory(databaseModule, contextProvider);
  }
}
