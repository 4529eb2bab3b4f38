/*
 * Supplies CompletableRequest instances through Dagger's Factory interface. Each get call builds a
 * new CompletableRequest around the AuthRepository that the provider returns, runs the members
 * injector on it, and returns that object.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CompletableRequest_Factory implements Factory<CompletableRequest> {
    private final MembersInjector<CompletableRequest> membersInjector;
    private final Provider<AuthRepository> serviceProvider;

    public CompletableRequest_Factory(MembersInjector<CompletableRequest> membersInjector, Provider<AuthRepository> serviceProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null argument is
        // stored as is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CompletableRequest get() {
        // The instance is new on every call, so fields on one use case never carry over to another
        // made here.
        return MembersInjectors.injectMembers(this.membersInjector, new CompletableRequest(this.serviceProvider.get()));
    }

    public static Factory<CompletableRequest> create(MembersInjector<CompletableRequest> membersInjector, Provider<AuthRepository> serviceProvider) {
        return new CompletableRequest_Factory(membersInjector, serviceProvider);
    }
}
