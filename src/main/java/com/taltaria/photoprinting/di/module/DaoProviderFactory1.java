/*
 * Builds an OptionDataSource for a Dagger graph by pulling an AppDatabase and a CategoryMapper
 * from two injected providers and passing them to RepositoryModule2.provideDaoD. Each provide call
 * fetches both inputs again and rebuilds the result, since nothing here caches it.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.CategoryMapper;
import com.taltaria.photoprinting.data.local.options.OptionDataSource;

public final class DaoProviderFactory1 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<CategoryMapper> entityProvider;

  public DaoProviderFactory1(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<CategoryMapper> entityProvider) {  
    // The assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at the first provide.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public OptionDataSource provide() {
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoD(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  public static dagger.internal.Factory<OptionDataSource> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<CategoryMapper> entityProvider) {  
    return new DaoProviderFactory1(databaseProvider, entityProvider);
  }
};
