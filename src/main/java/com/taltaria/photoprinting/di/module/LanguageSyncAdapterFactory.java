/*
 * Assembles a LanguageSyncAdapter by pulling a BaseSyncService and a PresetRepository from their
 * providers and passing them to SyncAdapterModule.provideLanguageSyncAdapter. Every get() repeats
 * the lookups and the module call, keeping no instance. If the module returns null, a
 * NullPointerException with the shown message is thrown instead.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.domain.repository.PresetRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;
import com.taltaria.photoprinting.data.sync.language.LanguageSyncAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageSyncAdapterFactory implements Factory<LanguageSyncAdapter> {
  private final SyncAdapterModule module;


  private final Provider<BaseSyncService> baseSyncService;



  /**
   * Supplies the PresetRepository used as the module method's second argument.
   */
  private final Provider<PresetRepository> dataProvider;


  @Override
  public LanguageSyncAdapter get() {
    return provideLanguageSyncAdapter();
  }

  public LanguageSyncAdapterFactory(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<PresetRepository> dataProvider) {  
    assert module != null;
    this.module = module;
    assert baseSyncService != null;
    this.baseSyncService = baseSyncService;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public LanguageSyncAdapter provideLanguageSyncAdapter() {  
    // Left-to-right argument evaluation queries the service provider first, then the repository
    // provider.
    return Preconditions.checkNotNull(
        module.provideLanguageSyncAdapter(baseSyncService.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageSyncAdapter> create(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<PresetRepository> dataProvider) {  
    return new LanguageSyncAdapterFactory(module, baseSyncService, dataProvider);
  }

  
}
