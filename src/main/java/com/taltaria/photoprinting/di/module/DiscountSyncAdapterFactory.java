/*
 * Assembles a DiscountSyncAdapter from a BaseSyncService and a GroupRepository, each taken from
 * its provider on every get() and passed to SyncAdapterModule.provideDiscountSyncAdapter. No
 * instance is kept between calls, and a null return from the module is turned into a
 * NullPointerException with the shown message.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.domain.repository.GroupRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;
import com.taltaria.photoprinting.data.sync.discount.DiscountSyncAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscountSyncAdapterFactory implements Factory<DiscountSyncAdapter> {
  private final SyncAdapterModule module;


  private final Provider<BaseSyncService> baseSyncService;

  
 
  /**
   * Supplies the GroupRepository given to the module method as its second argument.
   */
  private final Provider<GroupRepository> dataProvider;


  @Override
  public DiscountSyncAdapter get() {
    return provideDiscountSyncAdapter();
  }

  public DiscountSyncAdapterFactory(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<GroupRepository> dataProvider) {  
    assert module != null;
    this.module = module;
    assert baseSyncService != null;
    this.baseSyncService = baseSyncService;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public DiscountSyncAdapter provideDiscountSyncAdapter() {  
    // Arguments are evaluated left to right, so the BaseSyncService is obtained before the
    // GroupRepository.
    return Preconditions.checkNotNull(
        module.provideDiscountSyncAdapter(baseSyncService.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscountSyncAdapter> create(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<GroupRepository> dataProvider) {  
    return new DiscountSyncAdapterFactory(module, baseSyncService, dataProvider);
  }

  
}
