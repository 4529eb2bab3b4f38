/*
 * Supplies SignUpRequestTask instances through Dagger's Factory interface. Each get creates a new
 * task around the AuthRepository from the provider, applies the members injector, and returns the
 * task.
 */
package com.taltaria.photoprinting.domain.usecase.auth;

import com.taltaria.photoprinting.domain.repository.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SignUpRequestTask_Factory implements Factory<SignUpRequestTask> {
    private final MembersInjector<SignUpRequestTask> membersInjector;
    private final Provider<AuthRepository> serviceProvider;

    public SignUpRequestTask_Factory(MembersInjector<SignUpRequestTask> membersInjector, Provider<AuthRepository> serviceProvider) {
        // These are checked only when assertions are enabled; otherwise a null is stored without
        // complaint.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SignUpRequestTask get() {
        // Every call builds its own task, and so its own SignUpRequest; details set on one never
        // leak into another.
        return MembersInjectors.injectMembers(this.membersInjector, new SignUpRequestTask(this.serviceProvider.get()));
    }

    public static Factory<SignUpRequestTask> create(MembersInjector<SignUpRequestTask> membersInjector, Provider<AuthRepository> serviceProvider) {
        return new SignUpRequestTask_Factory(membersInjector, serviceProvider);
    }
}
