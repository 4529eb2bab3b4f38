/*
 * Dagger factory supplying ProductSizeMapper from one shared factory object. get delegates to
 * newInstance, so each call creates a new mapper.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class SimpleMapperFactory implements Factory<ProductSizeMapper> {
    private static final SimpleMapperFactory INSTANCE = new SimpleMapperFactory();

    @Override
    public ProductSizeMapper get() {
        return newInstance();
    }

    public ProductSizeMapper newInstance() {
        return new ProductSizeMapper();
    }

    public static Factory<ProductSizeMapper> getInstance() {
        return INSTANCE;
    }
}
