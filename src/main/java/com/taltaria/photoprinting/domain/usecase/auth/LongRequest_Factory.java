/*
 * Supplies LongRequest instances through Dagger's Factory interface. get builds a fresh
 * LongRequest from the AuthRepository the provider returns, then passes it through the members
 * injector before returning it.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LongRequest_Factory implements Factory<LongRequest> {
    private final MembersInjector<LongRequest> membersInjector;
    private final Provider<AuthRepository> serviceProvider;

    public LongRequest_Factory(MembersInjector<LongRequest> membersInjector, Provider<AuthRepository> serviceProvider) {
        // These asserts take effect only when assertions are enabled; otherwise null arguments
        // pass through unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public LongRequest get() {
        // A new object on each call, so no LongRequest is shared between callers of this factory.
        return MembersInjectors.injectMembers(this.membersInjector, new LongRequest(this.serviceProvider.get()));
    }

    public static Factory<LongRequest> create(MembersInjector<LongRequest> membersInjector, Provider<AuthRepository> serviceProvider) {
        return new LongRequest_Factory(membersInjector, serviceProvider);
    }
}
