/*
 * Dagger Factory that builds a fresh ProductImageMapper on every get or createMapper call, while
 * create returns one shared factory instance.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class ProductImageMapperFactory implements Factory<ProductImageMapper> {

    private final static ProductImageMapperFactory INSTANCE = new ProductImageMapperFactory();

    @Override
    public ProductImageMapper get() {
        return createMapper();
    }

    public ProductImageMapper createMapper() {
        return new ProductImageMapper();
    }

    public static Factory<ProductImageMapper> create() {
        return INSTANCE;
    }
}
