/*
 * Dagger factory that builds a new BasketMapper on each get() call, while getFactory always
 * returns the same single factory instance.
 */
package com.taltaria.photoprinting.data.mapper;

import dagger.internal.Factory;

public final class BasketMapperFactory implements Factory<BasketMapper> {
    private static final BasketMapperFactory INSTANCE = new BasketMapperFactory();

    @Override
    public BasketMapper get() {
        return createBasketMapper();
    }

    public BasketMapper createBasketMapper() {
        return new BasketMapper();
    }

    public static Factory<BasketMapper> getFactory() {
        return INSTANCE;
    }
}
