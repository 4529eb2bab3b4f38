/*
 * Produces a UserRepository on demand for Dagger: provide asks the AppDatabase and UserMapper
 * providers for their current values and forwards them to RepositoryModule2.provideDaoP.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.UserMapper;
import com.taltaria.photoprinting.data.local.repository.user.UserRepository;

public final class DaoProviderFactory13 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<UserMapper> entityProvider;

  public DaoProviderFactory13(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<UserMapper> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  /**
   * get exists for the raw Factory interface and returns this same value typed as Object; callers
   * that need the UserRepository type call provide directly.
   */
  @Override
  public Object get() {  
    return provide();
  }

  public UserRepository provide() {
    // Nothing is stored, so each call repeats both lookups and the module call.
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoP(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  public static dagger.internal.Factory<UserRepository> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<UserMapper> entityProvider) {  
    return new DaoProviderFactory13(databaseProvider, entityProvider);
  }
};
