/*
 * Assembles an OccasionsSyncAdapter by fetching a BaseSyncService and a CountryRepository from
 * their providers and handing both to SyncAdapterModule.provideOccasionsSyncAdapter. Each get()
 * performs the lookups and the module call again, storing nothing. A null adapter leads to a
 * NullPointerException with the shown message.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.domain.repository.CountryRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;
import com.taltaria.photoprinting.data.sync.occasion.OccasionsSyncAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OccasionsSyncAdapterFactory implements Factory<OccasionsSyncAdapter> {
  private final SyncAdapterModule module;


  private final Provider<BaseSyncService> baseSyncService;



  /**
   * Supplies the CountryRepository that becomes the module method's second argument.
   */
  private final Provider<CountryRepository> dataProvider;


  @Override
  public OccasionsSyncAdapter get() {
    return provideOccasionsSyncAdapter();
  }

  public OccasionsSyncAdapterFactory(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<CountryRepository> dataProvider) {  
    assert module != null;
    this.module = module;
    assert baseSyncService != null;
    this.baseSyncService = baseSyncService;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public OccasionsSyncAdapter provideOccasionsSyncAdapter() {  
    // The service provider is queried before the repository provider, following Java's
    // left-to-right argument order.
    return Preconditions.checkNotNull(
        module.provideOccasionsSyncAdapter(baseSyncService.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OccasionsSyncAdapter> create(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<CountryRepository> dataProvider) {  
    return new OccasionsSyncAdapterFactory(module, baseSyncService, dataProvider);
  }

}
