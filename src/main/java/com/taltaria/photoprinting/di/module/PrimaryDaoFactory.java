/*
 * Creates an OrderItemDao through the static RepositoryModule2.provideDaoA, feeding it an
 * AppDatabase and a PhotoEntityMapper from two providers. Because the module method is static,
 * this factory needs no module instance, unlike the AppModule and SyncAdapterModule factories.
 * Every get() builds a new OrderItemDaoImpl, and a null return raises a NullPointerException.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.dao.orderitem.OrderItemDao;
import com.taltaria.photoprinting.data.local.mapper.PhotoEntityMapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryDaoFactory implements Factory<OrderItemDao> {
  private final Provider<AppDatabase> databaseProvider;


  private final Provider<PhotoEntityMapper> entityProvider;


  @Override
  public OrderItemDao get() {
    return providePrimaryDao();
  }

  public PrimaryDaoFactory(Provider<AppDatabase> databaseProvider, Provider<PhotoEntityMapper> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  public OrderItemDao providePrimaryDao() {  
    // The database provider is queried before the mapper provider, following argument order.
    return Preconditions.checkNotNull(
        RepositoryModule2.provideDaoA(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderItemDao> create(Provider<AppDatabase> databaseProvider, Provider<PhotoEntityMapper> entityProvider) {
    return new PrimaryDaoFactory(databaseProvider, entityProvider);
  }

}
