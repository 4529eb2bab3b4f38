/*
 * Supplies ThreeValueRequest instances through Dagger's Factory interface. get wraps the
 * provider's AuthRepository in a new ThreeValueRequest, passes it through the members injector,
 * and returns it.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ThreeValueRequest_Factory implements Factory<ThreeValueRequest> {
    private final MembersInjector<ThreeValueRequest> membersInjector;
    private final Provider<AuthRepository> serviceProvider;

    public ThreeValueRequest_Factory(MembersInjector<ThreeValueRequest> membersInjector, Provider<AuthRepository> serviceProvider) {
        // These asserts are enforced only when assertions are enabled; otherwise null arguments
        // are kept as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ThreeValueRequest get() {
        // A fresh instance on each call, so the three stored values belong to one caller only.
        return MembersInjectors.injectMembers(this.membersInjector, new ThreeValueRequest(this.serviceProvider.get()));
    }

    public static Factory<ThreeValueRequest> create(MembersInjector<ThreeValueRequest> membersInjector, Provider<AuthRepository> serviceProvider) {
        return new ThreeValueRequest_Factory(membersInjector, serviceProvider);
    }
}
