/*
 * Dagger factory that builds a BookMapper from five providers, calling each provider's get once
 * per createInstance. get delegates to createInstance, and createFactory is the static way to
 * build this factory from the same five providers.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookMapperFactory implements Factory {

    private final Provider<ProductMapper> spineMapperProvider;
    private final Provider<PhotoOrderMapper> coverMapperProvider;
    private final Provider<PhotoEntityMapper> sizeMapperProvider;
    private final Provider<LayoutMapper> paperMapperProvider;
    private final Provider<ProductMapper2> pageMapperProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public BookMapperFactory(
            Provider<ProductMapper> spineMapperProvider,
            Provider<PhotoOrderMapper> coverMapperProvider,
            Provider<PhotoEntityMapper> sizeMapperProvider,
            Provider<LayoutMapper> paperMapperProvider,
            Provider<ProductMapper2> pageMapperProvider
    ) {
        // These asserts run only when the JVM has assertions enabled. Without them a null provider
        // is stored and fails later, in createInstance.
        assert spineMapperProvider != null;
        this.spineMapperProvider = spineMapperProvider;
        assert coverMapperProvider != null;
        this.coverMapperProvider = coverMapperProvider;
        assert sizeMapperProvider != null;
        this.sizeMapperProvider = sizeMapperProvider;
        assert paperMapperProvider != null;
        this.paperMapperProvider = paperMapperProvider;
        assert pageMapperProvider != null;
        this.pageMapperProvider = pageMapperProvider;
    }

    public BookMapper createInstance() {
        // Providers are passed by position in the BookMapper constructor's order: spine, cover,
        // size, paper, page.
        return new BookMapper(
                spineMapperProvider.get(),
                coverMapperProvider.get(),
                sizeMapperProvider.get(),
                paperMapperProvider.get(),
                pageMapperProvider.get());
    }

    public static Factory<BookMapper> createFactory(
            Provider<ProductMapper> spineMapperProvider,
            Provider<PhotoOrderMapper> coverMapperProvider,
            Provider<PhotoEntityMapper> sizeMapperProvider,
            Provider<LayoutMapper> paperMapperProvider,
            Provider<ProductMapper2> pageMapperProvider
    ) {
        return new BookMapperFactory(
                spineMapperProvider,
                coverMapperProvider,
                sizeMapperProvider,
                paperMapperProvider,
                pageMapperProvider);
    }
}
