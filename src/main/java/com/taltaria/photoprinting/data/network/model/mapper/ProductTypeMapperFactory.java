/*
 * Dagger factory for ProductTypeMapper: create hands out one shared factory, while get makes a new
 * mapper each call.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

public final class ProductTypeMapperFactory implements dagger.internal.Factory<ProductTypeMapper> {
  private static final ProductTypeMapperFactory INSTANCE = new ProductTypeMapperFactory();

  @Override
  public ProductTypeMapper get() {
    return new ProductTypeMapper();
  }

  public static dagger.internal.Factory<ProductTypeMapper> create() {
    return INSTANCE;
  }
}
