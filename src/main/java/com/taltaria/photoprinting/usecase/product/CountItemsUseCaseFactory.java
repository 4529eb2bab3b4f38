/*
 * Builds CountItemsUseCase instances for Dagger. Each get or newInstance call fetches a
 * SyncRepository from the provider and constructs a new use case with it. It passes the use case
 * through the members injector and returns the injected instance, so instances are never reused.
 */
package com.taltaria.photoprinting.usecase.product;

import com.taltaria.photoprinting.domain.repository.SyncRepository;

import dagger.internal.MembersInjectors;

public final class CountItemsUseCaseFactory implements dagger.internal.Factory<CountItemsUseCase> {
    private final dagger.MembersInjector<CountItemsUseCase> membersInjector;

    private final javax.inject.Provider<SyncRepository> repositoryProvider;

    public CountItemsUseCaseFactory(
        dagger.MembersInjector<CountItemsUseCase> membersInjector,
        javax.inject.Provider<SyncRepository> repositoryProvider) {
        // Without assertions enabled these lines do nothing, so null arguments are stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CountItemsUseCase get() {
        return MembersInjectors.injectMembers(
            membersInjector, new CountItemsUseCase(repositoryProvider.get()));
    }

    public static dagger.internal.Factory<CountItemsUseCase> create(
        dagger.MembersInjector<CountItemsUseCase> menbersInjector,
        javax.inject.Provider<SyncRepository> repositoryProvider) {
        return new CountItemsUseCaseFactory(menbersInjector, repositoryProvider);
    }

    /**
     * Same work as get, giving a fresh instance per call.
     */
    public CountItemsUseCase newInstance() {
        return MembersInjectors.injectMembers(
            membersInjector, new CountItemsUseCase(repositoryProvider.get()));
    }
}
