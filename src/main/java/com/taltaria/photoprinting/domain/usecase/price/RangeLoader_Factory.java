/*
 * Supplies RangeLoader instances through Dagger's Factory interface. get builds a new RangeLoader
 * around the provider's PriceRepository, applies the members injector, and returns it.
 */
package com.taltaria.photoprinting.domain.usecase.price;

import com.taltaria.photoprinting.domain.repository.PriceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RangeLoader_Factory implements Factory<RangeLoader> {
    private final MembersInjector<RangeLoader> membersInjector;
    private final Provider<PriceRepository> serviceProvider;

    public RangeLoader_Factory(MembersInjector<RangeLoader> membersInjector, Provider<PriceRepository> serviceProvider) {
        // These checks are active only when assertions are enabled; otherwise null arguments are
        // accepted silently.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public RangeLoader get() {
        // Each call gives a separate loader, so ranges set on one loader are not seen by another.
        return MembersInjectors.injectMembers(this.membersInjector, new RangeLoader(this.serviceProvider.get()));
    }

    public static Factory<RangeLoader> create(MembersInjector<RangeLoader> membersInjector, Provider<PriceRepository> serviceProvider) {
        return new RangeLoader_Factory(membersInjector, serviceProvider);
    }
}
