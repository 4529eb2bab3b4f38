/*
 * Dagger factory whose shared INSTANCE returns a new UserMapper from each get or createInstance
 * call.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

public final class UserMapperFactory implements Factory {

    @Override
    public Object get() {
        return createInstance();
    }

    public UserMapper createInstance() {
        return new UserMapper();
    }

    public static Factory<UserMapper> asProvider() {
        return INSTANCE;
    }

    private static final UserMapperFactory INSTANCE = new UserMapperFactory();
}
