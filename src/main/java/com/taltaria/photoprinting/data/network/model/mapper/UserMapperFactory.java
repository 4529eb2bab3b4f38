/*
 * Dagger factory for UserMapper: create returns one shared factory, and get makes a new mapper on
 * each call.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

public final class UserMapperFactory implements dagger.internal.Factory<UserMapper> {
  private static final UserMapperFactory INSTANCE = new UserMapperFactory();

  @Override
  public UserMapper get() {
    return new UserMapper();
  }

  public static dagger.internal.Factory<UserMapper> create() {
    return INSTANCE;
  }
}
