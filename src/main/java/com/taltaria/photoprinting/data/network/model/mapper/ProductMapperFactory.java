/*
 * Dagger Factory that builds ProductMapper2 from three Providers. Each time a mapper is created,
 * it fetches one ProductSizeMapper, ProductMapper and ProductSizeMapper2 and passes them in
 * constructor order. Unlike the other mapper factories, create returns a new factory on each call
 * instead of a shared instance.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductMapperFactory implements Factory<ProductMapper2> {

    private final Provider<ProductSizeMapper> imageMapperProvider;
    private final Provider<ProductMapper> labelMapperProvider;
    private final Provider<ProductSizeMapper2> languageMapperProvider;

    @Override
    public ProductMapper2 get() {
        return createMapper();
    }

    public ProductMapperFactory(Provider<ProductSizeMapper> productImageMapperProvider, Provider<ProductMapper> productLabelMapperProvider, Provider<ProductSizeMapper2> productOptionMapperProvider) {
        // The asserts run only when the JVM enables assertions. With them off, a null provider is
        // stored and only surfaces as an exception when createMapper calls it.
        assert productImageMapperProvider != null;
        this.imageMapperProvider = productImageMapperProvider;
        assert productLabelMapperProvider != null;
        this.labelMapperProvider = productLabelMapperProvider;
        assert productOptionMapperProvider != null;
        this.languageMapperProvider = productOptionMapperProvider;
    }

    public ProductMapper2 createMapper() {
        // Each call asks every provider again, so whether ProductMapper2 instances share their
        // mappers depends on how the providers are scoped.
        return new ProductMapper2(imageMapperProvider.get(), labelMapperProvider.get(), languageMapperProvider.get());
    }

    public static Factory<ProductMapper2> create(Provider<ProductSizeMapper> productImageMapperProvider, Provider<ProductMapper> productLabelMapperProvider, Provider<ProductSizeMapper2> productOptionMapperProvicer) {
        return new ProductMapperFactory(productImageMapperProvider, productLabelMapperProvider, productOptionMapperProvicer);
    }
}
