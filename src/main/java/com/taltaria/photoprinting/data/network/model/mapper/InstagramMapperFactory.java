/*
 * Dagger Factory whose get and createMapper each build a new InstagramMapper, while create always
 * returns the one shared factory instance.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class InstagramMapperFactory implements Factory<InstagramMapper> {

    private final static InstagramMapperFactory INSTANCE = new InstagramMapperFactory();

    @Override
    public InstagramMapper get() {
        return createMapper();
    }

    public InstagramMapper createMapper() {
        return new InstagramMapper();
    }

    public static Factory<InstagramMapper> create() {
        return INSTANCE;
    }
}
