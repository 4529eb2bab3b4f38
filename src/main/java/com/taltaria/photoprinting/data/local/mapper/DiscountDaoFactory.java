/*
 * Shared factory object returned by createFactory for dependency injection; its get builds a new
 * CategoryMapper on every call.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class DiscountDaoFactory implements Factory<CategoryMapper> {
  private static final DiscountDaoFactory INSTANCE = new DiscountDaoFactory();

  @Override
  public CategoryMapper get() {
    return newInstance();
  }

  public CategoryMapper newInstance() {
    return new CategoryMapper();
  }

  public static Factory<CategoryMapper> createFactory() {
    return INSTANCE;
  }
}
