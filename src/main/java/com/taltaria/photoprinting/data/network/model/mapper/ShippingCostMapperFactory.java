/*
 * Dagger factory for ShippingCostMapper: create returns one shared factory, and each get builds a
 * new mapper with no dependencies.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

public final class ShippingCostMapperFactory implements dagger.internal.Factory<ShippingCostMapper> {
  private static final ShippingCostMapperFactory INSTANCE = new ShippingCostMapperFactory();

  @Override
  public ShippingCostMapper get() {
    return new ShippingCostMapper();
  }

  public static dagger.internal.Factory<ShippingCostMapper> create() {
    return INSTANCE;
  }
}
