/*
 * A Dagger factory that builds a new OrderMapper on each get, using whatever AddressMapper the
 * provider returns at that moment.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderMapperFactory implements Factory<OrderMapper> {
    private final Provider<AddressMapper> provider;

    public OrderMapperFactory(Provider<AddressMapper> provider) {
        // The assert is checked only when the JVM runs with assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public OrderMapper get() {
        return new OrderMapper(provider.get());
    }

    public static Factory<OrderMapper> create(Provider<AddressMapper> provider) {
        return new OrderMapperFactory(provider);
    }
}
