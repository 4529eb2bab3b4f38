/*
 * Dagger factory for OccasionListMapper: get returns a fresh mapper on every call, and create
 * returns the one shared factory.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class OccasionListMapperFactory implements Factory<OccasionListMapper> {

  /**
   * The factory holds no state, so a single static instance serves every create call.
   */
  private static final OccasionListMapperFactory INSTANCE = new OccasionListMapperFactory();

  @Override public OccasionListMapper get() {
    return newInstance();
  }

  public OccasionListMapper newInstance() {
    return new OccasionListMapper();
  }

  public static Factory<OccasionListMapper> create() {
    return INSTANCE;
  }
}
