/*
 * Makes a DiscountDataSource for the Dagger graph by giving an AppDatabase and a DiscountMapper,
 * fetched from two providers, to RepositoryModule2.provideDaoE, then rejecting a null result.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.DiscountMapper;
import com.taltaria.photoprinting.data.local.discounts.DiscountDataSource;

public final class DaoProviderFactory2 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<DiscountMapper> entityProvider;

  /**
   * Both providers are required; the asserts catch a null only when assertions are on, otherwise
   * the failure moves to the first provide call.
   */
  public DaoProviderFactory2(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<DiscountMapper> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public DiscountDataSource provide() {
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoE(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  /**
   * create is the static entry point and only wraps the two providers in a new factory without
   * resolving them.
   */
  public static dagger.internal.Factory<DiscountDataSource> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<DiscountMapper> entityProvider) {  
    return new DaoProviderFactory2(databaseProvider, entityProvider);
  }
};
