/*
 * Creates ProductSyncAdapter objects for the injection graph. Each get() reads a Context and a
 * ProductRepository from their providers, calls the two-argument constructor, and runs the members
 * injector on the result before returning it.
 */
package com.taltaria.photoprinting.data.sync.product;

import android.content.Context;

import com.taltaria.photoprinting.domain.repository.ProductRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductSyncAdapter_Factory implements Factory<ProductSyncAdapter> {
  private final MembersInjector<ProductSyncAdapter> productSyncAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public ProductSyncAdapter_Factory(
      MembersInjector<ProductSyncAdapter> productSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.productSyncAdapterMembersInjector = productSyncAdapterMembersInjector;
    this.contextProvider = contextProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductSyncAdapter get() {
    // Nothing is cached here, so every call builds a separate adapter around whatever repository
    // the provider supplies at that time. injectMembers hands back the very object it injected.
    return MembersInjectors.injectMembers(
        productSyncAdapterMembersInjector,
        new ProductSyncAdapter(contextProvider.get(), productRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor that keeps the injector, context and repository providers
   * in the same order.
   */
  public static Factory<ProductSyncAdapter> create(
      MembersInjector<ProductSyncAdapter> productSyncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductSyncAdapter_Factory(
        productSyncAdapterMembersInjector, contextProvider, productRepositoryProvider);
  }
}
