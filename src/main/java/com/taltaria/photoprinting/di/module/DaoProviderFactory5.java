/*
 * Supplies an ItemStore to the Dagger graph by resolving an AppDatabase and an AddressMapper from
 * their providers and passing both to RepositoryModule2.provideDaoH.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.AddressMapper;
import com.taltaria.photoprinting.data.local.store.item.ItemStore;

public final class DaoProviderFactory5 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<AddressMapper> entityProvider;

  public DaoProviderFactory5(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<AddressMapper> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public ItemStore provide() {
    // The result is not cached, so every provide call repeats both lookups; checkNotNull converts
    // a null return into a NullPointerException with the message given.
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoH(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  /**
   * create only wraps the providers; nothing is resolved until provide or get runs.
   */
  public static dagger.internal.Factory<ItemStore> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<AddressMapper> entityProvider) {  
    return new DaoProviderFactory5(databaseProvider, entityProvider);
  }
};
