/*
 * Sets the sSyncAdapter field of a PageSyncService from a PageSyncAdapter provider, either through
 * the MembersInjector interface or through the static helper. The field is written directly from
 * this class, so it cannot be private.
 */
package com.taltaria.photoprinting.data.sync.page;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageSyncService_MembersInjector implements MembersInjector<PageSyncService> {
  private final Provider<PageSyncAdapter> sSyncAdapterProvider;

  public PageSyncService_MembersInjector(Provider<PageSyncAdapter> sSyncAdapterProvider) {
    this.sSyncAdapterProvider = sSyncAdapterProvider;
  }

  @Override
  public void injectMembers(PageSyncService instance) {
    // A null service is rejected with a descriptive NullPointerException before the provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }

  public static MembersInjector<PageSyncService> create(
      Provider<PageSyncAdapter> sSyncAdapterProvider) {
    return new PageSyncService_MembersInjector(sSyncAdapterProvider);
  }

  /**
   * Does the same assignment without the null guard. Java evaluates the provider call before the
   * null check on the field write, so for a null service the adapter is fetched and then a plain
   * NullPointerException is thrown.
   */
  public static void injectSSyncAdapter(
      PageSyncService instance, Provider<PageSyncAdapter> sSyncAdapterProvider) {
    instance.sSyncAdapter = sSyncAdapterProvider.get();
  }
}
