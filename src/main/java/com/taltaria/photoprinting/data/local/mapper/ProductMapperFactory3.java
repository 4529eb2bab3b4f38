/*
 * Builds ProductMapper3 for Dagger from two providers, asking each provider for its mapper every
 * time a new ProductMapper3 is made. Unlike the other factories here, create returns a new factory
 * per call.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductMapperFactory3 implements Factory<ProductMapper3>
{
   private final Provider<DiscountMapper> productDaoProvider;
   private final Provider<CategoryMapper> imageDaoProvider;

   public ProductMapperFactory3(final Provider<DiscountMapper> productDaoProvider,
                                final Provider<CategoryMapper> imageDaoProvider)
   {
      // These assert checks run only when the JVM enables assertions; otherwise a null provider is
      // stored and its get call in createProductMapper throws NullPointerException.
      assert productDaoProvider != null;
      this.productDaoProvider = productDaoProvider;

      assert imageDaoProvider != null;
      this.imageDaoProvider = imageDaoProvider;
   }

   @Override
   public ProductMapper3 get() {
      return createProductMapper();
   }

   public ProductMapper3 createProductMapper() {
      return new ProductMapper3(productDaoProvider.get(), imageDaoProvider.get());
   }

   public static Factory<ProductMapper3> create(final Provider<DiscountMapper> productDaoProvider,
                                                final Provider<CategoryMapper> imageDaoProvider)
   {
      return new ProductMapperFactory3(productDaoProvider, imageDaoProvider);
   }
}
