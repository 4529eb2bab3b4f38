/*
 * Produces a LabelStore for the Dagger graph: provide pulls an AppDatabase and a PageMapper2 from
 * its providers and passes them to RepositoryModule2.provideDaoJ, returning the value only if it
 * is not null.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.PageMapper2;
import com.taltaria.photoprinting.data.local.store.label.LabelStore;

public final class DaoProviderFactory7 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<PageMapper2> entityProvider;

  public DaoProviderFactory7(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<PageMapper2> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  /**
   * get satisfies the raw Factory interface by returning provide's LabelStore as Object.
   */
  @Override
  public Object get() {  
    return provide();
  }

  public LabelStore provide() {
    // Both providers are queried again on every call, since this class keeps no result.
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoJ(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  public static dagger.internal.Factory<LabelStore> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<PageMapper2> entityProvider) {  
    return new DaoProviderFactory7(databaseProvider, entityProvider);
  }
};
