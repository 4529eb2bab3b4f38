/*
 * Supplies a new PageMapper on each get() or create() call; provideFactory returns one shared
 * static factory, not a shared mapper.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class PageMapperFactory implements Factory {
  private static final PageMapperFactory instance = new PageMapperFactory();

  @Override
  public Object get() {
    return create();
  }

  public PageMapper create() {
    return new PageMapper();
  }

  public static Factory<PageMapper> provideFactory() {
    return instance;
  }
}
