/*
 * Builds a PageStore for injection from an AppDatabase and an AlbumMapper, each drawn from its
 * provider when provide runs, through RepositoryModule2.provideDaoK.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.AlbumMapper;
import com.taltaria.photoprinting.data.local.store.page.PageStore;

public final class DaoProviderFactory9 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<AlbumMapper> entityProvider;

  public DaoProviderFactory9(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<AlbumMapper> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public PageStore provide() {
    // The database argument is evaluated before the mapper; the result is checked for null and not
    // cached, so repeated calls invoke provideDaoK again.
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoK(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  /**
   * create just wraps the two providers; no lookup happens until provide or get.
   */
  public static dagger.internal.Factory<PageStore> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<AlbumMapper> entityProvider) {  
    return new DaoProviderFactory9(databaseProvider, entityProvider);
  }
};
