/*
 * Dagger Factory that returns a new LanguageMapper from each get or createMapper call, with create
 * always handing back the same shared factory.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

public final class LanguageMapperFactory implements Factory<LanguageMapper> {

    private final static LanguageMapperFactory INSTANCE = new LanguageMapperFactory();

    @Override
    public LanguageMapper get() {
        return createMapper();
    }

    public LanguageMapper createMapper() {
        return new LanguageMapper();
    }

    public static Factory<LanguageMapper> create() {
        return INSTANCE;
    }
}
