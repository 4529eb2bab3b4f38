/*
 * Supplies a SettingsRepository by calling provideRepository on a held RepositoryModule2 instance
 * with a Context taken from a provider. Unlike the static module calls in the neighbouring
 * factories, this one needs the module object itself, so it is passed in directly rather than
 * through a provider.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;
import com.taltaria.photoprinting.domain.repository.SettingsRepository;

public final class ServiceProviderFactory implements dagger.internal.Factory {
  private final RepositoryModule2 moduleProvider;
  private final javax.inject.Provider<Context> contextProvider;

  public ServiceProviderFactory(RepositoryModule2 moduleProvider, javax.inject.Provider<Context> contextProvider) {  
    assert moduleProvider != null;
    this.moduleProvider = moduleProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public SettingsRepository provide() {
    // A null from provideRepository becomes a NullPointerException here, and each call asks the
    // module again.
    return dagger.internal.Preconditions.checkNotNull(moduleProvider.provideRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  public static dagger.internal.Factory<SettingsRepository> create(RepositoryModule2 moduleProvider, javax.inject.Provider<Context> contextProvider) {  
    return new ServiceProviderFactory(moduleProvider, contextProvider);
  }
};
