/*
 * Supplies a SettingStore by resolving an AppDatabase and a ProductMapper3 from stored providers
 * and combining them through RepositoryModule2.provideDaoL.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper3;
import com.taltaria.photoprinting.data.local.store.setting.SettingStore;

public final class DaoProviderFactory8 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<ProductMapper3> entityProvider;

  /**
   * The constructor only stores the providers; the asserts against null apply just when assertions
   * are enabled.
   */
  public DaoProviderFactory8(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<ProductMapper3> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public SettingStore provide() {
    // Each call re-resolves both providers and calls provideDaoL anew; a null result makes
    // checkNotNull throw NullPointerException with the message shown.
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoL(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  public static dagger.internal.Factory<SettingStore> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<ProductMapper3> entityProvider) {  
    return new DaoProviderFactory8(databaseProvider, entityProvider);
  }
};
