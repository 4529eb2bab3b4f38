/*
 * Provides a GalleryDataSource built from an Android Context alone: provide reads the Context
 * provider and passes the value to RepositoryModule2.provideDaoF, unlike the database-backed
 * factories beside it.
 */
package com.taltaria.photoprinting.di.module;

import android.content.Context;
import com.taltaria.photoprinting.data.local.gallery.GalleryDataSource;

public final class DaoProviderFactory3 implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  public DaoProviderFactory3(javax.inject.Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public GalleryDataSource provide() {
    // A new provideDaoF call happens on every provide, and a null return raises
    // NullPointerException via checkNotNull.
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoF(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  public static dagger.internal.Factory<GalleryDataSource> create(javax.inject.Provider<Context> contextProvider) {  
    return new DaoProviderFactory3(contextProvider);
  }
};
