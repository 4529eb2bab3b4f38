/*
 * Dagger factory that shares one stateless factory instance through create, while get constructs a
 * new DiscountMapper on each call without caching.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class DiscountMapperFactory implements Factory<DiscountMapper> {
  private static final DiscountMapperFactory INSTANCE = new DiscountMapperFactory();

  @Override
  public DiscountMapper get() {
    return newInstance();
  }

  public DiscountMapper newInstance() {
    return new DiscountMapper();
  }

  public static Factory<DiscountMapper> create() {
    return INSTANCE;
  }
}
