/*
 * Assembles a ProductRepository for a Dagger graph from six inputs: an AppDatabase plus
 * ProductMapper, PrintSizeMapper, DiscountMapper, PageEntityMapper and PhotoOrderMapper instances,
 * each held behind its own provider. provide resolves all six and passes them to
 * RepositoryModule2.provideDaoN, and the untyped get defers to it so the framework and typed
 * callers reach the same path. Nothing is cached, so repeated calls rebuild the repository.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.mapper.DiscountMapper;
import com.taltaria.photoprinting.data.local.mapper.PageEntityMapper;
import com.taltaria.photoprinting.data.local.mapper.PhotoOrderMapper;
import com.taltaria.photoprinting.data.local.mapper.PrintSizeMapper;
import com.taltaria.photoprinting.data.local.mapper.ProductMapper;
import com.taltaria.photoprinting.data.local.repository.product.ProductRepository;

public final class DaoProviderFactory11 implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  private final javax.inject.Provider<ProductMapper> entityProvider;

  private final javax.inject.Provider<PrintSizeMapper> secondEntityProvider;

  private final javax.inject.Provider<DiscountMapper> thirdEntityProvider;

  private final javax.inject.Provider<PageEntityMapper> fourthEntityProvider;

  private final javax.inject.Provider<PhotoOrderMapper> fifthEntityProvider;

  /**
   * The parameter order must match create and the argument order used by provideDaoN; because each
   * provider has a different type, swapping two mapper providers fails to compile rather than
   * silently mixing them up.
   */
  public DaoProviderFactory11(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<ProductMapper> entityProvider, javax.inject.Provider<PrintSizeMapper> secondEntityProvider, javax.inject.Provider<DiscountMapper> thirdEntityProvider, javax.inject.Provider<PageEntityMapper> fourthEntityProvider, javax.inject.Provider<PhotoOrderMapper> fifthEntityProvider) {  
    // These asserts run only with Java assertions enabled; without them a null provider is kept
    // and surfaces as a NullPointerException when provide calls get on it.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
    assert secondEntityProvider != null;
    this.secondEntityProvider = secondEntityProvider;
    assert thirdEntityProvider != null;
    this.thirdEntityProvider = thirdEntityProvider;
    assert fourthEntityProvider != null;
    this.fourthEntityProvider = fourthEntityProvider;
    assert fifthEntityProvider != null;
    this.fifthEntityProvider = fifthEntityProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public ProductRepository provide() {
    // Java evaluates the arguments left to right, so the database is fetched before the five
    // mappers.
    return dagger.internal.Preconditions.checkNotNull(com.taltaria.photoprinting.di.module.RepositoryModule2.provideDaoN(databaseProvider.get(), entityProvider.get(), secondEntityProvider.get(), thirdEntityProvider.get(), fourthEntityProvider.get(), fifthEntityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");     
  }

  public static dagger.internal.Factory<ProductRepository> create(javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<ProductMapper> entityProvider, javax.inject.Provider<PrintSizeMapper> secondEntityProvider, javax.inject.Provider<DiscountMapper> thirdEntityProvider, javax.inject.Provider<PageEntityMapper> fourthEntityProvider, javax.inject.Provider<PhotoOrderMapper> fifthEntityProvider) {  
    return new DaoProviderFactory11(databaseProvider, entityProvider, secondEntityProvider, thirdEntityProvider, fourthEntityProvider, fifthEntityProvider);
  }
};
