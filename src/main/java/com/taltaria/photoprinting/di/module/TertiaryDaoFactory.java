/*
 * Creates an ItemDataSource through the static RepositoryModule2.provideDaoC, supplying an
 * AppDatabase and a TagMapper from two providers. No module instance is held, since that method is
 * static. Each get() constructs a new ItemLocalDataSource, and a null return raises a
 * NullPointerException with the shown message.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.items.ItemDataSource;
import com.taltaria.photoprinting.data.local.mapper.TagMapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TertiaryDaoFactory implements Factory<ItemDataSource> {
  private final Provider<AppDatabase> databaseProvider;


  private final Provider<TagMapper> entityProvider;


  @Override
  public ItemDataSource get() {
    return provideTertiaryDao();
  }

  public TertiaryDaoFactory(Provider<AppDatabase> databaseProvider, Provider<TagMapper> entityProvider) {  
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  public ItemDataSource provideTertiaryDao() {  
    // The AppDatabase is fetched before the TagMapper, following Java's left-to-right argument
    // evaluation.
    return Preconditions.checkNotNull(
        RepositoryModule2.provideDaoC(databaseProvider.get(), entityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemDataSource> create(Provider<AppDatabase> databaseProvider, Provider<TagMapper> entityProvider) {  
    return new TertiaryDaoFactory(databaseProvider, entityProvider);
  }

  
}
