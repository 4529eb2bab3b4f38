/*
 * Dagger factory for OrderMapper2 that holds one provider for each constructor argument and asks
 * each provider for a value whenever a mapper is built. create makes a new factory around the
 * given providers, and get delegates to newInstance, so every get call constructs a new
 * OrderMapper2. Whether its dependencies are new or shared depends on the providers.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderMapperFactory2 implements Factory<OrderMapper2> {
  private final Provider<ProductMapper> orderServiceProvider;

  private final Provider<ProductSizeMapper2> productServiceProvider;

  private final Provider<AddressMapper> shippingServiceProvider;

  private final Provider<ShippingCostMapper> receiptServiceProvider;

  public OrderMapperFactory2(
      Provider<ProductMapper> orderServiceProvider,
      Provider<ProductSizeMapper2> productServiceProvider,
      Provider<AddressMapper> shippingServiceProvider,
      Provider<ShippingCostMapper> receiptServiceProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and throws NullPointerException later in newInstance.
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert productServiceProvider != null;
    this.productServiceProvider = productServiceProvider;
    assert shippingServiceProvider != null;
    this.shippingServiceProvider = shippingServiceProvider;
    assert receiptServiceProvider != null;
    this.receiptServiceProvider = receiptServiceProvider;
  }

  @Override
  public OrderMapper2 get() {
    return newInstance();
  }

  public OrderMapper2 newInstance() {
    // The providers are asked on every call, in constructor argument order.
    return new OrderMapper2(
        orderServiceProvider.get(),
        productServiceProvider.get(),
        shippingServiceProvider.get(),
        receiptServiceProvider.get());
  }

  public static Factory<OrderMapper2> create(
      Provider<ProductMapper> orderServiceProvider,
      Provider<ProductSizeMapper2> productServiceProvider,
      Provider<AddressMapper> shippingServiceProvider,
      Provider<ShippingCostMapper> receiptServiceProvider) {
    return new OrderMapperFactory2(
        orderServiceProvider,
        productServiceProvider,
        shippingServiceProvider,
        receiptServiceProvider);
  }
}
