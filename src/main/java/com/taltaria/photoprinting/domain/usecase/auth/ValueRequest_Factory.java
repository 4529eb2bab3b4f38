/*
 * Supplies ValueRequest instances through Dagger's Factory interface. Each get builds a new
 * ValueRequest from the AuthRepository the provider gives, runs the members injector on it, and
 * returns it.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ValueRequest_Factory implements Factory<ValueRequest> {
    private final MembersInjector<ValueRequest> membersInjector;
    private final Provider<AuthRepository> serviceProvider;

    public ValueRequest_Factory(MembersInjector<ValueRequest> membersInjector, Provider<AuthRepository> serviceProvider) {
        // These asserts take effect only when assertions are enabled; otherwise nulls pass through
        // here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ValueRequest get() {
        // A new object each call, so a value set on one ValueRequest never reaches another.
        return MembersInjectors.injectMembers(this.membersInjector, new ValueRequest(this.serviceProvider.get()));
    }

    public static Factory<ValueRequest> create(MembersInjector<ValueRequest> membersInjector, Provider<AuthRepository> serviceProvider) {
        return new ValueRequest_Factory(membersInjector, serviceProvider);
    }
}
