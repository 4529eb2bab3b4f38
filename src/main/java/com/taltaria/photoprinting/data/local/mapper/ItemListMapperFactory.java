/*
 * Dagger factory whose shared INSTANCE returns a new ItemListMapper from each get or
 * createInstance call.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class ItemListMapperFactory implements Factory {

    @Override
    public Object get() {
        return createInstance();
    }

    public ItemListMapper createInstance() {
        return new ItemListMapper();
    }

    public static Factory<ItemListMapper> asProvider() {
        return INSTANCE;
    }

    private static final ItemListMapperFactory INSTANCE = new ItemListMapperFactory();
}
