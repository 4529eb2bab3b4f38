/*
 * Dagger factory that builds a ProductSizeMapper2 from three providers, one for each mapper it
 * needs. The providers are kept and queried again on every get, so whether the mappers are shared
 * depends on how those providers are bound.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

public final class ProductSizeMapperFactory implements dagger.internal.Factory<ProductSizeMapper2> {
  private final javax.inject.Provider<ProductPriceMapper> shippingProvider;

  private final javax.inject.Provider<ProductSizeMapper> priceProvider;

  private final javax.inject.Provider<ShippingCostMapper> shippingCostProvider;

  public ProductSizeMapperFactory(
      javax.inject.Provider<ProductPriceMapper> shippingProvider,
      javax.inject.Provider<ProductSizeMapper> priceProvider,
      javax.inject.Provider<ShippingCostMapper> shippingCostProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on the first get.
    assert shippingProvider != null;
    this.shippingProvider = shippingProvider;
    assert priceProvider != null;
    this.priceProvider = priceProvider;
    assert shippingCostProvider != null;
    this.shippingCostProvider = shippingCostProvider;
  }

  @Override
  public ProductSizeMapper2 get() {
    return new ProductSizeMapper2(
        shippingProvider.get(), priceProvider.get(), shippingCostProvider.get());
  }

  public static dagger.internal.Factory<ProductSizeMapper2> create(
      javax.inject.Provider<ProductPriceMapper> shippingProvider,
      javax.inject.Provider<ProductSizeMapper> priceProvider,
      javax.inject.Provider<ShippingCostMapper> shippingCostProvider) {
    return new ProductSizeMapperFactory(shippingProvider, priceProvider, shippingCostProvider);
  }
}
