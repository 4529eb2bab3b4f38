/*
 * Provides a GroupRepository for dependency injection. It holds five providers: discount API,
 * mapper and data source, plus the shared SessionApi and OrderUploadRepository. Each request runs
 * get, then provideProductRepository, which resolves all five and calls
 * RepositoryProviders.createGroupRepository. The static create method constructs the factory, and
 * a null repository is turned into an exception.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.local.discounts.DiscountDataSource;
import com.taltaria.photoprinting.data.network.api.DiscountApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.DiscountMapper;
import com.taltaria.photoprinting.domain.repository.GroupRepository;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductRepositoryFactory implements Factory
{
  private final Provider<DiscountApi> productApi;

  private final Provider<DiscountMapper> productModel;

  private final Provider<DiscountDataSource> productDao;

  private final Provider<SessionApi> uploadApi;

  private final Provider<OrderUploadRepository> sessionStore;

  /**
   * Saves the providers without resolving any of them; resolution is deferred to
   * provideProductRepository.
   */
  public ProductRepositoryFactory(Provider<DiscountApi> productApi,
      Provider<DiscountMapper> productModel,
      Provider<DiscountDataSource> productDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    // These asserts do nothing unless assertions are enabled. In that case a null provider is only
    // noticed as a NullPointerException once get runs.
    assert productApi != null;
    this.productApi = productApi;
    assert productModel != null;
    this.productModel = productModel;
    assert productDao != null;
    this.productDao = productDao;
    assert uploadApi != null;
    this.uploadApi = uploadApi;
    assert sessionStore != null;
    this.sessionStore = sessionStore;
  }

  @Override
  public Object get()
  {
    return provideProductRepository();
  }

  public GroupRepository provideProductRepository()
  {
    // Every call asks each provider for a value again, in constructor order, so instance reuse
    // depends on provider scoping. A null result raises a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(RepositoryProviders.createGroupRepository(productApi.get(), productModel.get(), productDao.get(), uploadApi.get(), sessionStore.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupRepository> create(Provider<DiscountApi> productApi,
      Provider<DiscountMapper> productModel,
      Provider<DiscountDataSource> productDao,
      Provider<SessionApi> uploadApi,
      Provider<OrderUploadRepository> sessionStore)
  {
    return new ProductRepositoryFactory(productApi, productModel, productDao, uploadApi, sessionStore);
  }
}
