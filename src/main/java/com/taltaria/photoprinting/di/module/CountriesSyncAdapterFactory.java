/*
 * Produces CountriesSyncAdapter instances by calling SyncAdapterModule.provideCountriesSyncAdapter
 * with a BaseSyncService and a CategoryRepository taken from providers. It fails with a
 * NullPointerException if the module returns null. The module object is held directly, not through
 * a provider, so every adapter this factory makes comes from the same module instance.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.sync.base.BaseSyncService;
import com.taltaria.photoprinting.data.sync.countries.CountriesSyncAdapter;
import com.taltaria.photoprinting.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountriesSyncAdapterFactory implements Factory<CountriesSyncAdapter> {
  private final SyncAdapterModule syncAdapterModule;

  private final Provider<BaseSyncService> serviceProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CountriesSyncAdapterFactory(
      SyncAdapterModule syncAdapterModule,
      Provider<BaseSyncService> serviceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    assert syncAdapterModule != null;
    this.syncAdapterModule = syncAdapterModule;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CountriesSyncAdapter get() {
    return provideCountriesSyncAdapter();
  }

  /**
   * Each call resolves both providers and gets a new adapter, since the module's
   * provideCountriesSyncAdapter constructs one with new every time.
   */
  public CountriesSyncAdapter provideCountriesSyncAdapter() {
    return Preconditions.checkNotNull(
        syncAdapterModule.provideCountriesSyncAdapter(
            serviceProvider.get(), categoryRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the constructor's parameter order.
   */
  public static Factory<CountriesSyncAdapter> createCountriesSyncAdapterFactory(
      SyncAdapterModule syncAdapterModule,
      Provider<BaseSyncService> serviceProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CountriesSyncAdapterFactory(
        syncAdapterModule, serviceProvider, categoryRepositoryProvider);
  }
}
