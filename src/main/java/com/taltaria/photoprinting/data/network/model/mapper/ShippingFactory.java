/*
 * Dagger factory that builds a ProductMapper from four providers: image, discount, size and item
 * mappers. Each call to get asks every provider again and passes the results to the ProductMapper
 * constructor in that order, so nothing is cached here.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

public final class ShippingFactory implements dagger.internal.Factory<ProductMapper> {
  private final javax.inject.Provider<ProductImageMapper> responseProvider;

  private final javax.inject.Provider<DiscountMapper> costProvider;

  private final javax.inject.Provider<ProductSizeMapper2> sizeProvider;

  private final javax.inject.Provider<ItemMapper> listProvider;

  public ShippingFactory(
      javax.inject.Provider<ProductImageMapper> responseProvider,
      javax.inject.Provider<DiscountMapper> costProvider,
      javax.inject.Provider<ProductSizeMapper2> sizeProvider,
      javax.inject.Provider<ItemMapper> listProvider) {
    // The asserts take effect only when the JVM has assertions enabled; without them a null
    // provider is accepted and fails later, when get calls it.
    assert responseProvider != null;
    this.responseProvider = responseProvider;
    assert costProvider != null;
    this.costProvider = costProvider;
    assert sizeProvider != null;
    this.sizeProvider = sizeProvider;
    assert listProvider != null;
    this.listProvider = listProvider;
  }

  @Override
  public ProductMapper get() {
    return new ProductMapper(
        responseProvider.get(), costProvider.get(), sizeProvider.get(), listProvider.get());
  }

  public static dagger.internal.Factory<ProductMapper> create(
      javax.inject.Provider<ProductImageMapper> responseProvider,
      javax.inject.Provider<DiscountMapper> costProvider,
      javax.inject.Provider<ProductSizeMapper2> sizeProvider,
      javax.inject.Provider<ItemMapper> listProvider) {
    return new ShippingFactory(responseProvider, costProvider, sizeProvider, listProvider);
  }
}
