/*
 * Supplies FeaturedGroupsLoader instances through Dagger's Factory interface. get builds a new
 * loader around the GroupRepository that the provider returns, applies the members injector to it,
 * and returns that loader to the caller.
 */
package com.taltaria.photoprinting.domain.usecase.group;

import com.taltaria.photoprinting.domain.repository.GroupRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FeaturedGroupsLoader_Factory implements Factory<FeaturedGroupsLoader> {
    private final MembersInjector<FeaturedGroupsLoader> membersInjector;
    private final Provider<GroupRepository> serviceProvider;

    public FeaturedGroupsLoader_Factory(MembersInjector<FeaturedGroupsLoader> membersInjector, Provider<GroupRepository> serviceProvider) {
        // Java asserts run only when enabled, so without them a null argument is not rejected here
        // but at first use in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public FeaturedGroupsLoader get() {
        // Each call returns a separate loader instead of a shared one.
        return MembersInjectors.injectMembers(this.membersInjector, new FeaturedGroupsLoader(this.serviceProvider.get()));
    }

    public static Factory<FeaturedGroupsLoader> create(MembersInjector<FeaturedGroupsLoader> membersInjector, Provider<GroupRepository> serviceProvider) {
        return new FeaturedGroupsLoader_Factory(membersInjector, serviceProvider);
    }
}
