/*
 * Supplies SignUpFieldsRequest instances through Dagger's Factory interface. get builds a new
 * SignUpFieldsRequest from the provider's AuthRepository and runs the members injector on it
 * before returning it.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SignUpFieldsRequest_Factory implements Factory<SignUpFieldsRequest> {
    private final MembersInjector<SignUpFieldsRequest> membersInjector;
    private final Provider<AuthRepository> serviceProvider;

    public SignUpFieldsRequest_Factory(MembersInjector<SignUpFieldsRequest> membersInjector, Provider<AuthRepository> serviceProvider) {
        // These asserts apply only when the JVM runs with assertions on; without them, a null
        // provider fails later, at the first get call.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SignUpFieldsRequest get() {
        // A new instance per call keeps the four stored sign-up strings separate for each caller.
        return MembersInjectors.injectMembers(this.membersInjector, new SignUpFieldsRequest(this.serviceProvider.get()));
    }

    public static Factory<SignUpFieldsRequest> create(MembersInjector<SignUpFieldsRequest> membersInjector, Provider<AuthRepository> serviceProvider) {
        return new SignUpFieldsRequest_Factory(membersInjector, serviceProvider);
    }
}
