/*
 * Dagger factory whose one shared instance is returned by create, while get builds a new
 * CurrencyMapper each time it is called.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class CurrencyMapperFactory implements Factory<CurrencyMapper> {
  private static final CurrencyMapperFactory INSTANCE = new CurrencyMapperFactory();

  @Override
  public CurrencyMapper get() {
    return newInstance();
  }

  public CurrencyMapper newInstance() {
    return new CurrencyMapper();
  }

  public static Factory<CurrencyMapper> create() {
    return INSTANCE;
  }
}
