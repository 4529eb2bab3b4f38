/*
 * Supplies OrderMapper instances to Dagger through one shared factory object; every get or
 * createMapper call builds a new mapper.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class OrderMapperFactory implements Factory<OrderMapper>
{
   private static final OrderMapperFactory INSTANCE = new OrderMapperFactory();

   @Override
   public OrderMapper get() {
      return createMapper();
   }

   public OrderMapper createMapper() {
      return new OrderMapper();
   }

   public static Factory<OrderMapper> create()
   {
      return INSTANCE;
   }
}
