/*
 * Supplies an ItemRepository to a Dagger graph: provide fetches an AppDatabase and an OrderMapper
 * from the two stored providers, in that order, and hands them to RepositoryModule2.provideDaoM.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.OrderMapper;
import com.taltaria.photoprinting.data.local.repository.item.ItemRepository;

public final class DaoProviderFactory10 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<OrderMapper> entityProvider;

  public DaoProviderFactory10(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<OrderMapper> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public ItemRepository provide() {
    // Each call repeats both provider lookups and the module call; checkNotNull turns a null from
    // provideDaoM into a NullPointerException carrying the message shown.
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoM(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  public static dagger.internal.Factory<ItemRepository> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<OrderMapper> entityProvider) {  
    return new DaoProviderFactory10(databaseProvider, entityProvider);
  }
};
