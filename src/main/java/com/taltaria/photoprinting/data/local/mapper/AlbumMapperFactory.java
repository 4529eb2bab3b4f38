/*
 * Supplies AlbumMapper instances to Dagger through one shared factory object; every get or
 * createMapper call builds a new mapper.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class AlbumMapperFactory implements Factory<AlbumMapper>
{
    private static final AlbumMapperFactory INSTANCE = new AlbumMapperFactory();

    @Override
    public AlbumMapper get() {
        return createMapper();
    }

    public AlbumMapper createMapper() {
        return new AlbumMapper();
    }

    public static Factory<AlbumMapper> create()
    {
        return INSTANCE;
    }
}
