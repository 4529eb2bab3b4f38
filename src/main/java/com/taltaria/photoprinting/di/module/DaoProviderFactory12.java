/*
 * Creates an OrderItemRepository for injection by combining an AppDatabase and a LayoutMapper,
 * each drawn from its own provider, through RepositoryModule2.provideDaoO. The static create
 * builds the factory, get and provide produce the instance, and each call produces it afresh.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.LayoutMapper;
import com.taltaria.photoprinting.data.local.repository.orderitem.OrderItemRepository;

public final class DaoProviderFactory12 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<LayoutMapper> entityProvider;

  public DaoProviderFactory12(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<LayoutMapper> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public OrderItemRepository provide() {
    // A null result from provideDaoO is rejected here: checkNotNull throws NullPointerException
    // with the message instead of returning it.
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoO(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  public static dagger.internal.Factory<OrderItemRepository> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<LayoutMapper> entityProvider) {  
    return new DaoProviderFactory12(databaseProvider, entityProvider);
  }
};
