/*
 * Fills a ProductSyncService's sSyncAdapter field from a ProductSyncAdapter provider. Because the
 * field is written directly from here, it must be at least package-visible.
 */
package com.taltaria.photoprinting.data.sync.product;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSyncService_MembersInjector implements MembersInjector<ProductSyncService> {
  private final Provider<ProductSyncAdapter> sSyncAdapterProvider;

  public ProductSyncService_MembersInjector(Provider<ProductSyncAdapter> sSyncAdapterProvider) {
    this.sSyncAdapterProvider = sSyncAdapterProvider;
  }

  @Override
  public void injectMembers(ProductSyncService instance) {
    // A null service fails fast with an explicit message, before any adapter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }

  public static MembersInjector<ProductSyncService> create(
      Provider<ProductSyncAdapter> sSyncAdapterProvider) {
    return new ProductSyncService_MembersInjector(sSyncAdapterProvider);
  }

  /**
   * Static form with no null guard. For a null service the provider is still called first, and a
   * plain NullPointerException then comes from the field write.
   */
  public static void injectSSyncAdapter(
      ProductSyncService instance, Provider<ProductSyncAdapter> sSyncAdapterProvider) {
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }
}
