/*
 * Dagger factory that hands out one shared, stateless factory instance through create, while get
 * builds a new CountryMapper on every call instead of caching one.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class CountryMapperFactory implements Factory<CountryMapper> {
  private static final CountryMapperFactory INSTANCE = new CountryMapperFactory();

  @Override
  public CountryMapper get() {
    return newInstance();
  }

  public CountryMapper newInstance() {
    return new CountryMapper();
  }

  public static Factory<CountryMapper> create() {
    return INSTANCE;
  }
}
