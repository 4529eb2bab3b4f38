/*
 * Assembles an ImageUploadSyncAdapter from four dependencies: a BaseSyncService, an
 * ItemRepository, an AuthRepository and a TranslationCache. Each is fetched from its own provider
 * on every get() and passed in that order to SyncAdapterModule.provideImageUploadSyncAdapter.
 * Nothing is cached between calls. A null result from the module becomes a NullPointerException
 * with the shown message.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.domain.repository.AuthRepository;
import com.taltaria.photoprinting.domain.repository.ItemRepository;
import com.taltaria.photoprinting.data.sync.base.BaseSyncService;
import com.taltaria.photoprinting.data.sync.images.ImageUploadSyncAdapter;
import com.taltaria.photoprinting.presentation.translation.TranslationCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageUploadSyncAdapterFactory implements Factory<ImageUploadSyncAdapter> {
  private final SyncAdapterModule module;

  
  private final Provider<BaseSyncService> baseSyncService;

  
  /**
   * This is the domain-layer ItemRepository, not the same-named type in data.local.repository.item
   * that RepositoryModule2 builds.
   */
  private final Provider<ItemRepository> firstDataProvider;
 
  /**
   * Supplies the AuthRepository, which is the module method's third argument.
   */
  private final Provider<AuthRepository> secondDataProvider;

  
  /**
   * Supplies the TranslationCache, the fourth argument. PresentationDatabaseFactory in this
   * package produces TranslationCache instances.
   */
  private final Provider<TranslationCache> thirdDataProvider;


  @Override
  public ImageUploadSyncAdapter get() {
    return provideImageUploadSyncAdapter();
  }

  public ImageUploadSyncAdapterFactory(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<ItemRepository> firstDataProvider, Provider<AuthRepository> secondDataProvider, Provider<TranslationCache> thirdDataProvider) {  
    assert module != null;
    this.module = module;
    assert baseSyncService != null;
    this.baseSyncService = baseSyncService;
    assert firstDataProvider != null;
    this.firstDataProvider = firstDataProvider;
    assert secondDataProvider != null;
    this.secondDataProvider = secondDataProvider;
    assert thirdDataProvider != null;
    this.thirdDataProvider = thirdDataProvider;
  }

  /**
   * Arguments are evaluated left to right, so the four providers are queried in field order before
   * the module is called.
   */
  public ImageUploadSyncAdapter provideImageUploadSyncAdapter() {  
    return Preconditions.checkNotNull(
        module.provideImageUploadSyncAdapter(baseSyncService.get(), firstDataProvider.get(), secondDataProvider.get(), thirdDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageUploadSyncAdapter> create(SyncAdapterModule module, Provider<BaseSyncService> baseSyncService, Provider<ItemRepository> firstDataProvider, Provider<AuthRepository> secondDataProvider, Provider<TranslationCache> thirdDataProvider) {  
    return new ImageUploadSyncAdapterFactory(module, baseSyncService, firstDataProvider, secondDataProvider, thirdDataProvider);
  }

  
}
