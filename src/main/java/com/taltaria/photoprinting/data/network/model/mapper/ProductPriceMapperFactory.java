/*
 * Dagger factory for ProductPriceMapper. A single shared factory object's get delegates to
 * newInstance, so every request returns a newly built mapper, not a cached one.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class ProductPriceMapperFactory implements Factory<ProductPriceMapper> {
    private static final ProductPriceMapperFactory INSTANCE =
            new ProductPriceMapperFactory();

    @Override
    public ProductPriceMapper get() {
        return newInstance();
    }

    public ProductPriceMapper newInstance() {
        return new ProductPriceMapper();
    }

    public static Factory<ProductPriceMapper> getInstance() {
        return INSTANCE;
    }
}
