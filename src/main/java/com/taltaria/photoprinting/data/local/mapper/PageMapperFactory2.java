/*
 * Supplies PageMapper2 instances to Dagger through one shared factory object; every get or
 * createMapper call builds a new mapper.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class PageMapperFactory2 implements Factory<PageMapper2>
{
   private static final PageMapperFactory2 INSTANCE = new PageMapperFactory2();

   @Override
   public PageMapper2 get() {
      return createMapper();
   }

   public PageMapper2 createMapper() {
      return new PageMapper2();
   }

   public static Factory<PageMapper2> create()
   {
      return INSTANCE;
   }
}
