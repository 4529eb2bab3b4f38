/*
 * Assembles a LexemeSyncAdapter from a BaseSyncService and a SectionRepository, both obtained from
 * providers at each get() and forwarded to SyncAdapterModule.provideLexemeSyncAdapter. No result
 * is cached. A null adapter from the module is rejected with a NullPointerException carrying the
 * shown message.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.domain.repository.SectionRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;
import com.taltaria.photoprinting.data.sync.lexema.LexemeSyncAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LexemeSyncAdapterFactory implements Factory<LexemeSyncAdapter> {
  private final SyncAdapterModule module;


  private final Provider<BaseSyncService> baseSyncService;




  /**
   * Supplies the SectionRepository handed to the module method as its second argument.
   */
  private final Provider<SectionRepository> dataProvider;


  @Override
  public LexemeSyncAdapter get() {
    return provideLexemeSyncAdapter();
  }

  public LexemeSyncAdapterFactory(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<SectionRepository> dataProvider) {  
    assert module != null;
    this.module = module;
    assert baseSyncService != null;
    this.baseSyncService = baseSyncService;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public LexemeSyncAdapter provideLexemeSyncAdapter() {  
    // Because arguments are evaluated left to right, baseSyncService.get() runs before
    // dataProvider.get().
    return Preconditions.checkNotNull(
        module.provideLexemeSyncAdapter(baseSyncService.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LexemeSyncAdapter> create(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<SectionRepository> dataProvider) {  
    return new LexemeSyncAdapterFactory(module, baseSyncService, dataProvider);
  }

  
}
