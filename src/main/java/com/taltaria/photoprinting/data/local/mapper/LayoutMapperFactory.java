/*
 * Dagger factory whose shared INSTANCE returns a new LayoutMapper from each get or createInstance
 * call.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class LayoutMapperFactory implements Factory {

    @Override
    public Object get() {
        return createInstance();
    }

    public LayoutMapper createInstance() {
        return new LayoutMapper();
    }

    public static Factory<LayoutMapper> asProvider() {
        return INSTANCE;
    }

    private static final LayoutMapperFactory INSTANCE = new LayoutMapperFactory();
}
