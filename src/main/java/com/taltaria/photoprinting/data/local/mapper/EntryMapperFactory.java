/*
 * Dagger factory whose shared INSTANCE creates a new PrintSizeMapper on each get or createInstance
 * call.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class EntryMapperFactory implements Factory {

    @Override
    public Object get() {
        return createInstance();
    }

    public PrintSizeMapper createInstance() {
        return new PrintSizeMapper();
    }

    public static Factory<PrintSizeMapper> asProvider() {
        return INSTANCE;
    }

    private static final EntryMapperFactory INSTANCE = new EntryMapperFactory();
}
