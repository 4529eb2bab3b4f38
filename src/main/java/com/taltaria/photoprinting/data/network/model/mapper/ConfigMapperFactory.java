/*
 * Supplies AddressMapper instances for Dagger, each built around a CountryMapper taken from the
 * injected provider at that moment.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

public final class ConfigMapperFactory implements dagger.internal.Factory<AddressMapper> {
  private final javax.inject.Provider<CountryMapper> provider;

  public ConfigMapperFactory(javax.inject.Provider<CountryMapper> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AddressMapper get() {
    // Each call makes a new AddressMapper, so nothing is cached here.
    return new AddressMapper(provider.get());
  }

  public static dagger.internal.Factory<AddressMapper> create(javax.inject.Provider<CountryMapper> provider) {
    return new ConfigMapperFactory(provider);
  }
}
