/*
 * Supplies LongQueryLoader instances through Dagger's Factory interface. Each get creates a new
 * loader from the ProductRepository the provider returns, runs the members injector on it, and
 * returns it.
 */
package com.taltaria.photoprinting.domain.usecase.product;

import com.taltaria.photoprinting.domain.repository.ProductRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LongQueryLoader_Factory implements Factory<LongQueryLoader> {
    private final MembersInjector<LongQueryLoader> membersInjector;
    private final Provider<ProductRepository> serviceProvider;

    public LongQueryLoader_Factory(MembersInjector<LongQueryLoader> membersInjector, Provider<ProductRepository> serviceProvider) {
        // These asserts work only with assertions enabled; otherwise nulls are stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public LongQueryLoader get() {
        // A new loader per call, so the key stored on one is independent of all others.
        return MembersInjectors.injectMembers(this.membersInjector, new LongQueryLoader(this.serviceProvider.get()));
    }

    public static Factory<LongQueryLoader> create(MembersInjector<LongQueryLoader> membersInjector, Provider<ProductRepository> serviceProvider) {
        return new LongQueryLoader_Factory(membersInjector, serviceProvider);
    }
}
