/*
 * Assigns DiscountSyncService's sSyncAdapter from a provider. injectMembers throws a
 * NullPointerException on a null service before reading the provider. The static
 * injectSSyncAdapter performs the same assignment without checking for null.
 */
package com.taltaria.photoprinting.data.sync.discount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountSyncService_MembersInjector implements MembersInjector<DiscountSyncService> {
  private final Provider<DiscountSyncAdapter> sSyncAdapterProvider;

  public DiscountSyncService_MembersInjector(Provider<DiscountSyncAdapter> sSyncAdapterProvider) {
    this.sSyncAdapterProvider = sSyncAdapterProvider;
  }

  public static MembersInjector<DiscountSyncService> create(Provider<DiscountSyncAdapter> sSyncAdapterProvider) {
    return new DiscountSyncService_MembersInjector(sSyncAdapterProvider);
  }

  @Override
  public void injectMembers(DiscountSyncService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read once per injection, so re-injecting a service replaces its adapter.
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }

  public static void injectSSyncAdapter(
      DiscountSyncService instance, Provider<DiscountSyncAdapter> sSyncAdapterProvider) {
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }
}
