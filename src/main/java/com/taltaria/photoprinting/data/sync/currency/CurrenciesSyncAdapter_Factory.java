/*
 * Builds CurrenciesSyncAdapter instances for Dagger. Each get() takes a Context and a
 * BannerRepository from their providers, constructs a new adapter, and passes it through the
 * members injector before returning it. create() is a static shortcut for the constructor.
 * Providers are read on every get() rather than once, so adapters built at different times may
 * receive different instances.
 */
package com.taltaria.photoprinting.data.sync.currency;

import android.content.Context;

import com.taltaria.photoprinting.domain.repository.BannerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CurrenciesSyncAdapter_Factory implements Factory<CurrenciesSyncAdapter> {
  private final MembersInjector<CurrenciesSyncAdapter> currenciesSyncAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BannerRepository> currencyRepositoryProvider;

  public CurrenciesSyncAdapter_Factory(
      MembersInjector<CurrenciesSyncAdapter> currenciesSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BannerRepository> currencyRepositoryProvider) {
    this.currenciesSyncAdapterMembersInjector = currenciesSyncAdapterMembersInjector;
    this.contextProvider = contextProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public CurrenciesSyncAdapter get() {
    // The adapter is fully constructed before member injection runs on it, so any injected fields
    // are filled after the constructor.
    return MembersInjectors.injectMembers(
        currenciesSyncAdapterMembersInjector,
        new CurrenciesSyncAdapter(contextProvider.get(), currencyRepositoryProvider.get()));
  }

  public static Factory<CurrenciesSyncAdapter> create(
      MembersInjector<CurrenciesSyncAdapter> currenciesSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BannerRepository> currencyRepositoryProvider) {
    return new CurrenciesSyncAdapter_Factory(
        currenciesSyncAdapterMembersInjector, contextProvider, currencyRepositoryProvider);
  }
}
