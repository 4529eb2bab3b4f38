/*
 * Builds PageSyncAdapter objects for the injection graph. Each get() reads a Context and a
 * PageRepository from their providers, calls the two-argument constructor, and passes the new
 * adapter through the members injector before returning it.
 */
package com.taltaria.photoprinting.data.sync.page;

import android.content.Context;

import com.taltaria.photoprinting.domain.repository.PageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageSyncAdapter_Factory implements Factory<PageSyncAdapter> {
  private final MembersInjector<PageSyncAdapter> pageSyncAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  public PageSyncAdapter_Factory(
      MembersInjector<PageSyncAdapter> pageSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    this.pageSyncAdapterMembersInjector = pageSyncAdapterMembersInjector;
    this.contextProvider = contextProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public PageSyncAdapter get() {
    // No instance is kept, so two get() calls return two distinct adapters. Each one holds
    // whatever the providers handed out at that moment, and injectMembers returns the same object
    // it was given.
    return MembersInjectors.injectMembers(
        pageSyncAdapterMembersInjector,
        new PageSyncAdapter(contextProvider.get(), pageRepositoryProvider.get()));
  }

  /**
   * Static shortcut for the constructor that keeps the three providers in the same order.
   */
  public static Factory<PageSyncAdapter> create(
      MembersInjector<PageSyncAdapter> pageSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new PageSyncAdapter_Factory(
        pageSyncAdapterMembersInjector, contextProvider, pageRepositoryProvider);
  }
}
