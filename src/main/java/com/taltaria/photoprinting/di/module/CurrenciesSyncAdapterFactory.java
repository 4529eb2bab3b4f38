/*
 * Assembles a CurrenciesSyncAdapter by fetching a BaseSyncService and a BannerRepository from
 * their providers and handing both to SyncAdapterModule.provideCurrenciesSyncAdapter. Nothing is
 * cached, so each get() repeats both provider lookups and the module call. A null adapter from the
 * module ends in a NullPointerException carrying the shown message.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.domain.repository.BannerRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;
import com.taltaria.photoprinting.data.sync.currency.CurrenciesSyncAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrenciesSyncAdapterFactory implements Factory<CurrenciesSyncAdapter> {
  private final SyncAdapterModule module;


  private final Provider<BaseSyncService> baseSyncService;



  /**
   * Supplies the BannerRepository passed as the module method's second argument.
   */
  private final Provider<BannerRepository> dataProvider;


  @Override
  public CurrenciesSyncAdapter get() {
    return provideCurrenciesSyncAdapter();
  }

  public CurrenciesSyncAdapterFactory(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<BannerRepository> dataProvider) {  
    assert module != null;
    this.module = module;
    assert baseSyncService != null;
    this.baseSyncService = baseSyncService;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public CurrenciesSyncAdapter provideCurrenciesSyncAdapter() {  
    // Java evaluates arguments left to right, so the service provider is queried before the
    // repository provider.
    return Preconditions.checkNotNull(
        module.provideCurrenciesSyncAdapter(baseSyncService.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrenciesSyncAdapter> create(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<BannerRepository> dataProvider) {  
    return new CurrenciesSyncAdapterFactory(module, baseSyncService, dataProvider);
  }

  
}
