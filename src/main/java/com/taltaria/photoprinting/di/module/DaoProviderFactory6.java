/*
 * Creates a ProductStore for injection by feeding an AppDatabase and a CurrencyMapper, obtained
 * from two providers, into RepositoryModule2.provideDaoI. get and provide share one path, and each
 * call builds the result again.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.CurrencyMapper;
import com.taltaria.photoprinting.data.local.store.product.ProductStore;

public final class DaoProviderFactory6 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<CurrencyMapper> entityProvider;

  /**
   * Only non-null providers are expected; with assertions disabled the asserts are skipped and a
   * null provider fails later inside provide.
   */
  public DaoProviderFactory6(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<CurrencyMapper> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public ProductStore provide() {
    // checkNotNull enforces a non-null ProductStore before it is returned.
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoI(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  public static dagger.internal.Factory<ProductStore> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<CurrencyMapper> entityProvider) {  
    return new DaoProviderFactory6(databaseProvider, entityProvider);
  }
};
