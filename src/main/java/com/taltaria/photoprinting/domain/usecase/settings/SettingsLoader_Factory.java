/*
 * Supplies SettingsLoader instances through Dagger's Factory interface. Each get builds a new
 * SettingsLoader around the SettingsRepository from the provider, runs the members injector on it,
 * and returns it.
 */
package com.taltaria.photoprinting.domain.usecase.settings;

import com.taltaria.photoprinting.domain.repository.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SettingsLoader_Factory implements Factory<SettingsLoader> {
    private final MembersInjector<SettingsLoader> membersInjector;
    private final Provider<SettingsRepository> serviceProvider;

    public SettingsLoader_Factory(MembersInjector<SettingsLoader> membersInjector, Provider<SettingsRepository> serviceProvider) {
        // These asserts are enforced only when assertions are enabled; otherwise null arguments
        // are stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SettingsLoader get() {
        // A separate loader is created on every call instead of a shared one.
        return MembersInjectors.injectMembers(this.membersInjector, new SettingsLoader(this.serviceProvider.get()));
    }

    public static Factory<SettingsLoader> create(MembersInjector<SettingsLoader> membersInjector, Provider<SettingsRepository> serviceProvider) {
        return new SettingsLoader_Factory(membersInjector, serviceProvider);
    }
}
