/*
 * Builds DiscountSyncAdapter instances for Dagger. Each get() takes a Context and a
 * GroupRepository from their providers, constructs a new adapter, runs the members injector on it
 * and returns it. create() only wraps the constructor. The providers are consulted on every get(),
 * so each adapter receives whatever they return at that time.
 */
package com.taltaria.photoprinting.data.sync.discount;

import android.content.Context;

import com.taltaria.photoprinting.domain.repository.GroupRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiscountSyncAdapter_Factory implements Factory<DiscountSyncAdapter> {
  private final MembersInjector<DiscountSyncAdapter> discountSyncAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GroupRepository> discountRepositoryProvider;

  public DiscountSyncAdapter_Factory(
      MembersInjector<DiscountSyncAdapter> discountSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GroupRepository> discountRepositoryProvider) {
    this.discountSyncAdapterMembersInjector = discountSyncAdapterMembersInjector;
    this.contextProvider = contextProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
  }

  @Override
  public DiscountSyncAdapter get() {
    // The constructor runs before member injection, so injected fields are set only after
    // construction finishes.
    return MembersInjectors.injectMembers(
        discountSyncAdapterMembersInjector,
        new DiscountSyncAdapter(contextProvider.get(), discountRepositoryProvider.get()));
  }

  public static Factory<DiscountSyncAdapter> create(
      MembersInjector<DiscountSyncAdapter> discountSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GroupRepository> discountRepositoryProvider) {
    return new DiscountSyncAdapter_Factory(
        discountSyncAdapterMembersInjector, contextProvider, discountRepositoryProvider);
  }
}
