package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

/**
 * Shared factory instance; each get() returns a new CurrencyMapper.
 */
public final class CurrencyMapperFactory implements Factory<CurrencyMapper> {
  private static final CurrencyMapperFactory INSTANCE = new CurrencyMapperFactory();

  @Override
  public CurrencyMapper get() {
    return newInstance();
  }

  public CurrencyMapper newInstance() {
    return new CurrencyMapper();
  }

  public static Factory<CurrencyMapper> createFactory() {
    return INSTANCE;
  }
}
