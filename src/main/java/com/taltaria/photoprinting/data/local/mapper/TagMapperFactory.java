/*
 * Dagger factory whose shared INSTANCE returns a new TagMapper from each get or createInstance
 * call.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class TagMapperFactory implements Factory {

    @Override
    public Object get() {
        return createInstance();
    }

    public TagMapper createInstance() {
        return new TagMapper();
    }

    public static Factory<TagMapper> asProvider() {
        return INSTANCE;
    }

    private static final TagMapperFactory INSTANCE = new TagMapperFactory();
}
