/*
 * Provides the domain ProductRepository by combining a product API, its mapper, the local product
 * repository, the session API and the order upload repository through
 * RepositoryProviders.createProductRepository. get() delegates to provideProductRepository(),
 * which resolves the five providers on each call and turns a null result into a
 * NullPointerException.
 */
package com.taltaria.photoprinting.di.module;

import com.taltaria.photoprinting.data.network.api.ProductApi;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.model.mapper.ProductMapper;
import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;
import com.taltaria.photoprinting.domain.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductRepositoryFactory2 implements Factory<ProductRepository> {
  private final Provider<ProductApi> productApi;

  private final Provider<ProductMapper> productMapper;

  /**
   * Two classes are named ProductRepository. The imported domain type is what this factory
   * produces, while this field holds the data.local type and must stay fully qualified to avoid
   * the name clash.
   */
  private final Provider<com.taltaria.photoprinting.data.local.repository.product.ProductRepository> productDataSource;

  private final Provider<SessionApi> sessionApi;

  private final Provider<OrderUploadRepository> orderUploadRepository;

  /**
   * Providers are stored in the order createProductRepository takes them. The asserts check for
   * null only when assertions are enabled.
   */
  public ProductRepositoryFactory2(
      Provider<ProductApi> productApiProvider,
      Provider<ProductMapper> productMapperProvider,
      Provider<com.taltaria.photoprinting.data.local.repository.product.ProductRepository> productDataSourceProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider) {
    assert productApiProvider != null;
    this.productApi = productApiProvider;
    assert productMapperProvider != null;
    this.productMapper = productMapperProvider;
    assert productDataSourceProvider != null;
    this.productDataSource = productDataSourceProvider;
    assert sessionApiProvider != null;
    this.sessionApi = sessionApiProvider;
    assert orderUploadRepositoryProvider != null;
    this.orderUploadRepository = orderUploadRepositoryProvider;
  }

  /**
   * Nothing is cached, so each call builds a new repository from freshly resolved dependencies,
   * evaluated left to right from productApi to orderUploadRepository.
   */
  public ProductRepository provideProductRepository() {
    return Preconditions.checkNotNull(
        RepositoryProviders.createProductRepository(
            productApi.get(),
            productMapper.get(),
            productDataSource.get(),
            sessionApi.get(),
            orderUploadRepository.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProductRepository get() {
    return provideProductRepository();
  }

  /**
   * Static creator with the constructor's parameter list, including the fully qualified local
   * ProductRepository.
   */
  public static Factory<ProductRepository> createProductRepositoryFactory(
      Provider<ProductApi> productApiProvider,
      Provider<ProductMapper> productMapperProvider,
      Provider<com.taltaria.photoprinting.data.local.repository.product.ProductRepository> productDataSourceProvider,
      Provider<SessionApi> sessionApiProvider,
      Provider<OrderUploadRepository> orderUploadRepositoryProvider) {
    return new ProductRepositoryFactory2(
        productApiProvider,
        productMapperProvider,
        productDataSourceProvider,
        sessionApiProvider,
        orderUploadRepositoryProvider);
  }
}
