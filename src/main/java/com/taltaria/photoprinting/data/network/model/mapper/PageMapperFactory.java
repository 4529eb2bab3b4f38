/*
 * A Dagger factory with no dependencies: one shared factory instance is returned by create, and
 * each get builds a new PageMapper.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class PageMapperFactory implements Factory<PageMapper> {
    private static final PageMapperFactory INSTANCE = new PageMapperFactory();

    @Override
    public PageMapper get() {
        return new PageMapper();
    }

    public static Factory<PageMapper> create() {
        return INSTANCE;
    }
}
