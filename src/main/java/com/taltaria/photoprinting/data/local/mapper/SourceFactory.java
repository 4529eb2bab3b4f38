/*
 * Dagger factory that builds a PhotoEntityMapper around the TagMapper taken from its provider,
 * calling the provider once per createInstance.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourceFactory implements Factory {

    private final Provider<TagMapper> provider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SourceFactory(Provider<TagMapper> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public PhotoEntityMapper createInstance() {
        return new PhotoEntityMapper(provider.get());
    }

    public static Factory<PhotoEntityMapper> newFactory(Provider<TagMapper> provider) {
        return new SourceFactory(provider);
    }
}
