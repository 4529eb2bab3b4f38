/*
 * Supplies StringQueryLoader instances through Dagger's Factory interface. get builds a new loader
 * around the provider's ProductRepository, passes it through the members injector, and returns the
 * injected loader.
 */
package com.taltaria.photoprinting.domain.usecase.product;

import com.taltaria.photoprinting.domain.repository.ProductRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class StringQueryLoader_Factory implements Factory<StringQueryLoader> {
    private final MembersInjector<StringQueryLoader> membersInjector;
    private final Provider<ProductRepository> serviceProvider;

    public StringQueryLoader_Factory(MembersInjector<StringQueryLoader> membersInjector, Provider<ProductRepository> serviceProvider) {
        // These asserts only run when assertions are enabled; without them, a null argument is
        // kept and fails later.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public StringQueryLoader get() {
        // A fresh loader per call, so the stored query is never shared between callers.
        return MembersInjectors.injectMembers(this.membersInjector, new StringQueryLoader(this.serviceProvider.get()));
    }

    public static Factory<StringQueryLoader> create(MembersInjector<StringQueryLoader> membersInjector, Provider<ProductRepository> serviceProvider) {
        return new StringQueryLoader_Factory(membersInjector, serviceProvider);
    }
}
