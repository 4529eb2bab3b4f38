/*
 * Supplies CurrentOrderLoader instances through Dagger's Factory interface. Each get builds a new
 * loader from the OrderUploadRepository that the provider returns, runs the members injector on
 * it, and hands the loader back.
 */
package com.taltaria.photoprinting.domain.usecase.settings;

import com.taltaria.photoprinting.domain.repository.OrderUploadRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CurrentOrderLoader_Factory implements Factory<CurrentOrderLoader> {
    private final MembersInjector<CurrentOrderLoader> membersInjector;
    private final Provider<OrderUploadRepository> serviceProvider;

    public CurrentOrderLoader_Factory(MembersInjector<CurrentOrderLoader> membersInjector, Provider<OrderUploadRepository> serviceProvider) {
        // These assertions are evaluated only when the JVM enables them; otherwise a null provider
        // fails only when get first calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CurrentOrderLoader get() {
        // A new loader on every call; nothing is cached here.
        return MembersInjectors.injectMembers(this.membersInjector, new CurrentOrderLoader(this.serviceProvider.get()));
    }

    public static Factory<CurrentOrderLoader> create(MembersInjector<CurrentOrderLoader> membersInjector, Provider<OrderUploadRepository> serviceProvider) {
        return new CurrentOrderLoader_Factory(membersInjector, serviceProvider);
    }
}
