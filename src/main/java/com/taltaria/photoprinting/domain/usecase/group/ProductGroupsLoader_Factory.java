/*
 * Supplies ProductGroupsLoader instances through Dagger's Factory interface. Each get wraps the
 * ProductRepository from the provider in a new loader, runs the members injector on it, and hands
 * it back to the caller.
 */
package com.taltaria.photoprinting.domain.usecase.group;

import com.taltaria.photoprinting.domain.repository.ProductRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProductGroupsLoader_Factory implements Factory<ProductGroupsLoader> {
    private final MembersInjector<ProductGroupsLoader> membersInjector;
    private final Provider<ProductRepository> serviceProvider;

    public ProductGroupsLoader_Factory(MembersInjector<ProductGroupsLoader> membersInjector, Provider<ProductRepository> serviceProvider) {
        // These asserts apply only when assertions are enabled; otherwise a null provider surfaces
        // only when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ProductGroupsLoader get() {
        // A new loader is made on every call; none is cached.
        return MembersInjectors.injectMembers(this.membersInjector, new ProductGroupsLoader(this.serviceProvider.get()));
    }

    public static Factory<ProductGroupsLoader> create(MembersInjector<ProductGroupsLoader> membersInjector, Provider<ProductRepository> serviceProvider) {
        return new ProductGroupsLoader_Factory(membersInjector, serviceProvider);
    }
}
