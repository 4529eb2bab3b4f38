/*
 * Assembles a PageSyncAdapter from a BaseSyncService and a PageRepository, each requested from its
 * provider on every get() and passed to SyncAdapterModule.providePageSyncAdapter. Nothing is kept
 * between calls. If the module hands back null, a NullPointerException with the shown message is
 * thrown.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.domain.repository.PageRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;
import com.taltaria.photoprinting.data.sync.page.PageSyncAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageSyncAdapterFactory implements Factory<PageSyncAdapter> {
  private final SyncAdapterModule module;


  private final Provider<BaseSyncService> baseSyncService;




  /**
   * Supplies the PageRepository passed as the module method's second argument.
   */
  private final Provider<PageRepository> dataProvider;


  @Override
  public PageSyncAdapter get() {
    return providePageSyncAdapter();
  }

  public PageSyncAdapterFactory(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<PageRepository> dataProvider) {  
    assert module != null;
    this.module = module;
    assert baseSyncService != null;
    this.baseSyncService = baseSyncService;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public PageSyncAdapter providePageSyncAdapter() {  
    // Java evaluates arguments left to right, so the BaseSyncService is fetched before the
    // PageRepository.
    return Preconditions.checkNotNull(
        module.providePageSyncAdapter(baseSyncService.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageSyncAdapter> create(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<PageRepository> dataProvider) {  
    return new PageSyncAdapterFactory(module, baseSyncService, dataProvider);
  }

  
}
