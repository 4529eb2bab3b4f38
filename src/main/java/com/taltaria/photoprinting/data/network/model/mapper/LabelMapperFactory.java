package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

/**
 * Shared factory instance; every get creates a new LabelMapper.
 */
public final class LabelMapperFactory implements Factory<LabelMapper> {

    private final static LabelMapperFactory INSTANCE = new LabelMapperFactory();

    @Override
    public LabelMapper get() {
        return createMapper();
    }

    public LabelMapper createMapper() {
        return new LabelMapper();
    }

    public static Factory<LabelMapper> create() {
        return INSTANCE;
    }
}
