/*
 * Sets CurrenciesSyncService's sSyncAdapter from a provider. injectMembers throws a
 * NullPointerException for a null service before the provider is touched. The static
 * injectSSyncAdapter does the same assignment for that single field without the null check.
 */
package com.taltaria.photoprinting.data.sync.currency;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrenciesSyncService_MembersInjector
    implements MembersInjector<CurrenciesSyncService> {
  private final Provider<CurrenciesSyncAdapter> sSyncAdapterProvider;

  public CurrenciesSyncService_MembersInjector(
      Provider<CurrenciesSyncAdapter> sSyncAdapterProvider) {
    this.sSyncAdapterProvider = sSyncAdapterProvider;
  }

  public static MembersInjector<CurrenciesSyncService> create(
      Provider<CurrenciesSyncAdapter> sSyncAdapterProvider) {
    return new CurrenciesSyncService_MembersInjector(sSyncAdapterProvider);
  }

  @Override
  public void injectMembers(CurrenciesSyncService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call per injection; injecting the same service twice replaces the adapter it
    // was holding.
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }

  public static void injectSSyncAdapter(
      CurrenciesSyncService instance, Provider<CurrenciesSyncAdapter> sSyncAdapterProvider) {
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }
}
