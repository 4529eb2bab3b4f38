/*
 * Supplies ParamsLoaderStringBoolean instances through Dagger's Factory interface. get wraps the
 * SettingsRepository from the provider in a new instance, applies the members injector, and
 * returns it. Because a new object is made each time, the stored string and flag are private to
 * the caller who set them.
 */
package com.taltaria.photoprinting.domain.usecase.settings;

import com.taltaria.photoprinting.domain.repository.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ParamsLoaderStringBoolean_Factory implements Factory<ParamsLoaderStringBoolean> {
    private final MembersInjector<ParamsLoaderStringBoolean> membersInjector;
    private final Provider<SettingsRepository> serviceProvider;

    public ParamsLoaderStringBoolean_Factory(MembersInjector<ParamsLoaderStringBoolean> membersInjector, Provider<SettingsRepository> serviceProvider) {
        // These asserts take effect only when assertions are enabled; otherwise nulls are accepted
        // here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ParamsLoaderStringBoolean get() {
        // Nothing is cached; each call builds and injects its own instance.
        return MembersInjectors.injectMembers(this.membersInjector, new ParamsLoaderStringBoolean(this.serviceProvider.get()));
    }

    public static Factory<ParamsLoaderStringBoolean> create(MembersInjector<ParamsLoaderStringBoolean> membersInjector, Provider<SettingsRepository> serviceProvider) {
        return new ParamsLoaderStringBoolean_Factory(membersInjector, serviceProvider);
    }
}
