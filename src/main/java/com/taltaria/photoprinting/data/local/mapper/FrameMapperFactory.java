/*
 * Supplies a new FrameMapper on each get() or create() call; provideFactory returns one shared
 * static factory, not a shared mapper.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class FrameMapperFactory implements Factory {
  private static final FrameMapperFactory instance = new FrameMapperFactory();

  @Override
  public Object get() {
    return create();
  }

  public FrameMapper create() {
    return new FrameMapper();
  }

  public static Factory<FrameMapper> provideFactory() {
    return instance;
  }
}
