/*
 * Builds ProductMapper2 instances for dependency injection from three providers, one for each
 * mapper its constructor needs. Each get asks every provider again, so whether mappers are shared
 * depends on the providers.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductMapperFactory2 implements Factory<ProductMapper2> {
  private final Provider<PageMapper> productDaoProvider;

  private final Provider<ProductMapper> photoDaoProvider;

  private final Provider<PhotoOrderMapper> optionDaoProvider;

  public ProductMapperFactory2(Provider<PageMapper> productDaoProvider,
      Provider<ProductMapper> photoDaoProvider, Provider<PhotoOrderMapper> optionDaoProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // accepted here and fails on the first get with NullPointerException.
    assert productDaoProvider != null;
    this.productDaoProvider = productDaoProvider;
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert optionDaoProvider != null;
    this.optionDaoProvider = optionDaoProvider;
  }

  @Override
  public ProductMapper2 get() {
    return newInstance();
  }

  public ProductMapper2 newInstance() {
    return new ProductMapper2(productDaoProvider.get(), photoDaoProvider.get(), optionDaoProvider.get());
  }

  public static Factory<ProductMapper2> createFactory(
      Provider<PageMapper> productDaoProvider,
      Provider<ProductMapper> photoDaoProvider,
      Provider<PhotoOrderMapper> optionDaoProvider) {
    // Unlike the other factories in this package, createFactory builds a new factory on each call.
    return new ProductMapperFactory2(productDaoProvider, photoDaoProvider, optionDaoProvider);
  }
}
