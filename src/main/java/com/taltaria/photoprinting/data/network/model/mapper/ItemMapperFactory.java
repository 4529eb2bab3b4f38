/*
 * Dagger factory that returns one shared instance from create, with get building a new ItemMapper
 * on each call.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class ItemMapperFactory implements Factory<ItemMapper> {
  private static final ItemMapperFactory INSTANCE = new ItemMapperFactory();

  @Override
  public ItemMapper get() {
    return newInstance();
  }

  public ItemMapper newInstance() {
    return new ItemMapper();
  }

  public static Factory<ItemMapper> create() {
    return INSTANCE;
  }
}
