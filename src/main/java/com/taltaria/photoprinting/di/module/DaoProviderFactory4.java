/*
 * Builds a PhotoStore for Dagger from three inputs, an AppDatabase, a ProductMapper2 and an
 * ItemListMapper, each kept as a provider and resolved only when provide runs. provide passes them
 * in that order to RepositoryModule2.provideDaoG and null-checks the result.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.ItemListMapper;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper2;
import com.taltaria.photoprinting.data.local.store.photo.PhotoStore;

public final class DaoProviderFactory4 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<ProductMapper2> entityProvider;

  private final javax.inject.Provider<ItemListMapper> secondEntityProvider;

  /**
   * Storing providers rather than values defers their resolution: constructing this factory or
   * calling create resolves none of the inputs.
   */
  public DaoProviderFactory4(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<ProductMapper2> entityProvider, javax.inject.Provider<ItemListMapper> secondEntityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
    assert secondEntityProvider != null;
    this.secondEntityProvider = secondEntityProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public PhotoStore provide() {
    // Arguments are evaluated left to right, so the database is obtained first; each call repeats
    // all three lookups.
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoG(databaseProvider.get(), entityProvider.get(), secondEntityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  public static dagger.internal.Factory<PhotoStore> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<ProductMapper2> entityProvider, javax.inject.Provider<ItemListMapper> secondEntityProvider) {  
    return new DaoProviderFactory4(databaseProvider, entityProvider, secondEntityProvider);
  }
};
