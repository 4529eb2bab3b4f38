/*
 * Fills CountriesSyncService's sSyncAdapter field with an adapter taken from a provider.
 * injectMembers rejects a null service with a NullPointerException before asking the provider. The
 * static injectSSyncAdapter makes the same one-field assignment without that check.
 */
package com.taltaria.photoprinting.data.sync.countries;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountriesSyncService_MembersInjector implements MembersInjector<CountriesSyncService> {
  private final Provider<CountriesSyncAdapter> sSyncAdapterProvider;

  public CountriesSyncService_MembersInjector(Provider<CountriesSyncAdapter> sSyncAdapterProvider) {
    this.sSyncAdapterProvider = sSyncAdapterProvider;
  }

  public static MembersInjector<CountriesSyncService> create(Provider<CountriesSyncAdapter> sSyncAdapterProvider) {
    return new CountriesSyncService_MembersInjector(sSyncAdapterProvider);
  }

  @Override
  public void injectMembers(CountriesSyncService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so injecting the same service again replaces the
    // adapter it held.
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }

  public static void injectSSyncAdapter(
      CountriesSyncService instance, Provider<CountriesSyncAdapter> sSyncAdapterProvider) {
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }
}
