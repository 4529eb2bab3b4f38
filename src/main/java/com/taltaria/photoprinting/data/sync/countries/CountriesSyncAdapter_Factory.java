/*
 * Builds CountriesSyncAdapter instances for Dagger. Each get() takes a BaseSyncService and a
 * CategoryRepository from their providers and constructs a new adapter with them. It then runs the
 * members injector on that adapter and returns it. create() is a static shortcut for the
 * constructor. The providers are read on every get(), not when the factory is built, so each
 * adapter gets whatever they supply at that moment.
 */
package com.taltaria.photoprinting.data.sync.countries;

import com.taltaria.photoprinting.domain.repository.CategoryRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CountriesSyncAdapter_Factory implements Factory<CountriesSyncAdapter> {
  private final MembersInjector<CountriesSyncAdapter> countriesSyncAdapterMembersInjector;

  private final Provider<BaseSyncService> serviceProvider;

  private final Provider<CategoryRepository> countriesRepositoryProvider;

  public CountriesSyncAdapter_Factory(
      MembersInjector<CountriesSyncAdapter> countriesSyncAdapterMembersInjector,
      Provider<BaseSyncService> serviceProvider,
      Provider<CategoryRepository> countriesRepositoryProvider) {
    this.countriesSyncAdapterMembersInjector = countriesSyncAdapterMembersInjector;
    this.serviceProvider = serviceProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
  }

  @Override
  public CountriesSyncAdapter get() {
    // The constructor runs first and member injection second, so injected fields are only set once
    // the constructor has returned.
    return MembersInjectors.injectMembers(
        countriesSyncAdapterMembersInjector,
        new CountriesSyncAdapter(serviceProvider.get(), countriesRepositoryProvider.get()));
  }

  public static Factory<CountriesSyncAdapter> create(
      MembersInjector<CountriesSyncAdapter> countriesSyncAdapterMembersInjector,
      Provider<BaseSyncService> serviceProvider,
      Provider<CategoryRepository> countriesRepositoryProvider) {
    return new CountriesSyncAdapter_Factory(
        countriesSyncAdapterMembersInjector, serviceProvider, countriesRepositoryProvider);
  }
}
