/*
 * Dagger factory whose create returns one shared instance, while get and newInstance each build a
 * new FacebookPhotosMapper and keep no state between calls.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class FacebookPhotosMapperFactory implements Factory<FacebookPhotosMapper> {
  private static final FacebookPhotosMapperFactory INSTANCE = new FacebookPhotosMapperFactory();

  @Override
  public FacebookPhotosMapper get() {
    return newInstance();
  }

  public FacebookPhotosMapper newInstance() {
    return new FacebookPhotosMapper();
  }

  public static Factory<FacebookPhotosMapper> create() {
    return INSTANCE;
  }
}
