/*
 * Shared factory object handed out by createFactory for dependency injection; its get builds a new
 * AddressMapper on every call.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class AddressMapperFactory implements Factory<AddressMapper> {
  private static final AddressMapperFactory INSTANCE = new AddressMapperFactory();

  @Override
  public AddressMapper get() {
    return newInstance();
  }

  public AddressMapper newInstance() {
    return new AddressMapper();
  }

  public static Factory<AddressMapper> createFactory() {
    return INSTANCE;
  }
}
