/*
 * Supplies the OrderUploadRepository by handing a Context and an AppDatabase, each taken from its
 * own provider, to NetworkModule.provideRepository. The NetworkModule is held as a plain reference
 * and reused across calls.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryModule implements Factory {
  private final NetworkModule networkModule;
  private final Provider<Context> contextProvider;
  private final Provider<AppDatabase> databaseProvider;

  public RepositoryModule(
      NetworkModule networkModule,
      Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider) {
    // These asserts only check for null when assertions are enabled. Otherwise a missing provider
    // surfaces later, as a NullPointerException inside provide.
    assert networkModule != null;
    this.networkModule = networkModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Both providers are queried on every call, context first and then the database, since arguments
   * are evaluated left to right. Nothing is cached, and a null from provideRepository throws a
   * NullPointerException with the message below.
   */
  public OrderUploadRepository provide() {
    return Preconditions.checkNotNull(
        networkModule.provideRepository(contextProvider.get(), databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderUploadRepository> create(
      NetworkModule networkModule,
      Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider) {
    return new RepositoryModule(networkModule, contextProvider, databaseProvider);
  }
}
