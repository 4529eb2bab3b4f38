/*
 * A Dagger factory that builds a ProductMapper from four providers, one per injected mapper. Each
 * get or newInstance call asks every provider for a value and constructs a new ProductMapper, so
 * whether the mappers are shared depends on how the providers are scoped.
 */
package com.taltaria.photoprinting.data.local.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductMapperFactory implements Factory {
    private final Provider<PrintSizeMapper> detailsMapperProvider;
    private final Provider<PageEntityMapper> pageMapperProvider;
    private final Provider<DiscountMapper> optionsMapperProvider;
    private final Provider<PhotoOrderMapper> settingsMapperProvider;

    /**
     * This is the unchecked factory contract; it delegates to newInstance, so it returns a new
     * mapper on every call.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * The asserts only run when the JVM has assertions enabled; otherwise a null provider is
     * accepted here and fails later in newInstance.
     */
    public ProductMapperFactory(Provider<PrintSizeMapper> detailsMapperProvider, Provider<PageEntityMapper> pageMapperProvider,
            Provider<DiscountMapper> optionsMapperProvider, Provider<PhotoOrderMapper> settingsMapperProvider) {
        assert detailsMapperProvider != null;
        this.detailsMapperProvider = detailsMapperProvider;
        assert pageMapperProvider != null;
        this.pageMapperProvider = pageMapperProvider;
        assert optionsMapperProvider != null;
        this.optionsMapperProvider = optionsMapperProvider;
        assert settingsMapperProvider != null;
        this.settingsMapperProvider = settingsMapperProvider;
    }

    public ProductMapper newInstance() {
        // Arguments follow ProductMapper's constructor order, in which the discount mapper comes
        // before the order mapper.
        return new ProductMapper(
                detailsMapperProvider.get(),
                pageMapperProvider.get(),
                optionsMapperProvider.get(),
                settingsMapperProvider.get());
    }

    public static Factory<ProductMapper> create(Provider<PrintSizeMapper> detailsMapperProvider,
            Provider<PageEntityMapper> pageMapperProvider,
            Provider<DiscountMapper> optionsMapperProvider,
            Provider<PhotoOrderMapper> settingsMapperProvider) {
        return new ProductMapperFactory(
                detailsMapperProvider,
                pageMapperProvider,
                optionsMapperProvider,
                settingsMapperProvider);
    }
}
