/*
 * Supplies SignInRequestTask instances through Dagger's Factory interface. Each get wraps the
 * AuthRepository from the provider in a new SignInRequestTask, applies the members injector, and
 * returns the result.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SignInRequestTask_Factory implements Factory<SignInRequestTask> {
    private final MembersInjector<SignInRequestTask> membersInjector;
    private final Provider<AuthRepository> serviceProvider;

    public SignInRequestTask_Factory(MembersInjector<SignInRequestTask> membersInjector, Provider<AuthRepository> serviceProvider) {
        // These are plain Java asserts, so nulls are caught only when assertions are enabled at
        // run time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SignInRequestTask get() {
        // Each call yields a separate task with its own SignInRequest, so credentials set on one
        // task never reach another.
        return MembersInjectors.injectMembers(this.membersInjector, new SignInRequestTask(this.serviceProvider.get()));
    }

    public static Factory<SignInRequestTask> create(MembersInjector<SignInRequestTask> membersInjector, Provider<AuthRepository> serviceProvider) {
        return new SignInRequestTask_Factory(membersInjector, serviceProvider);
    }
}
