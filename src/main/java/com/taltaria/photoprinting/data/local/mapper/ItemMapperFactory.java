/*
 * Supplies a new PageEntityMapper on each get() or create() call; provideFactory returns one
 * shared static factory, not a shared mapper.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class ItemMapperFactory implements Factory {
  private static final ItemMapperFactory instance = new ItemMapperFactory();

  @Override
  public Object get() {
    return create();
  }

  public PageEntityMapper create() {
    return new PageEntityMapper();
  }

  public static Factory<PageEntityMapper> provideFactory() {
    return instance;
  }
}
