/*
 * Creates an UploadItemDao through the static RepositoryModule2.provideDaoB, feeding it an
 * AppDatabase and a BookMapper obtained from two providers. No module instance is needed because
 * that method is static. Every get() constructs a new UploadItemDaoImpl, and a null return raises
 * a NullPointerException with the shown message.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.dao.uploaditem.UploadItemDao;
import com.taltaria.photoprinting.data.local.mapper.BookMapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryDaoFactory implements Factory<UploadItemDao> {
  private final Provider<AppDatabase> databaseProvider;


  private final Provider<BookMapper> entityProvider;


  @Override
  public UploadItemDao get() {
    return provideSecondaryDao();
  }

  public SecondaryDaoFactory(Provider<AppDatabase> databaseProvider, Provider<BookMapper> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  public UploadItemDao provideSecondaryDao() {  
    // The database provider is queried before the mapper provider, in argument order.
    return Preconditions.checkNotNull(
        RepositoryModule2.provideDaoB(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadItemDao> create(Provider<AppDatabase> databaseProvider, Provider<BookMapper> entityProvider) {
    return new SecondaryDaoFactory(databaseProvider, entityProvider);
  }

}
