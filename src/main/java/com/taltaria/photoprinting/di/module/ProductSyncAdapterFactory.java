/*
 * Assembles a ProductSyncAdapter by pulling a BaseSyncService and a ProductRepository from their
 * providers and handing them to SyncAdapterModule.provideProductSyncAdapter. Each get() repeats
 * both lookups and the module call, with no caching. A null adapter from the module becomes a
 * NullPointerException with the shown message.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.domain.repository.ProductRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;
import com.taltaria.photoprinting.data.sync.product.ProductSyncAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductSyncAdapterFactory implements Factory<ProductSyncAdapter> {
  private final SyncAdapterModule module;


  private final Provider<BaseSyncService> baseSyncService;




  /**
   * This is the domain ProductRepository, a different type from the data.local.repository.product
   * one returned by RepositoryModule2.provideDaoN.
   */
  private final Provider<ProductRepository> dataProvider;


  @Override
  public ProductSyncAdapter get() {
    return provideProductSyncAdapter();
  }

  public ProductSyncAdapterFactory(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<ProductRepository> dataProvider) {  
    assert module != null;
    this.module = module;
    assert baseSyncService != null;
    this.baseSyncService = baseSyncService;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public ProductSyncAdapter provideProductSyncAdapter() {  
    // Left-to-right evaluation fetches the service before the repository.
    return Preconditions.checkNotNull(
        module.provideProductSyncAdapter(baseSyncService.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductSyncAdapter> create(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<ProductRepository> dataProvider) {  
    return new ProductSyncAdapterFactory(module, baseSyncService, dataProvider);
  }

  
}
