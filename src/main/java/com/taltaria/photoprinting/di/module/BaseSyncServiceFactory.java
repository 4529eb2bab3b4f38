/*
 * Exposes SyncAdapterModule.getService as a Dagger Factory, so every get() asks the module again
 * and rejects a null result with a NullPointerException.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.sync.base.BaseSyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSyncServiceFactory implements Factory<BaseSyncService> {
  private final SyncAdapterModule module;


  @Override
  public BaseSyncService get() {
    return provideBaseSyncService();
  }

  public BaseSyncServiceFactory(SyncAdapterModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Nothing is cached here, so whether callers share one service depends on what
   * SyncAdapterModule.getService returns.
   */
  public BaseSyncService provideBaseSyncService() {  
    return Preconditions.checkNotNull(
        module.getService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSyncService> create(SyncAdapterModule module) {  
    return new BaseSyncServiceFactory(module);
  }

  
}
