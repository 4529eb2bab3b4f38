/*
 * Shared factory object returned by createFactory for dependency injection; its get builds a new
 * DiscountMapper on every call.
 */
package com.taltaria.photoprinting.data.local.mapper;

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

  public static Factory<DiscountMapper> createFactory() {
    return INSTANCE;
  }
}
