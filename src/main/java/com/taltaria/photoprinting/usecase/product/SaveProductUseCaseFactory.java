/*
 * Supplies SaveProductUseCase objects to Dagger. Each get or newInstance call takes a
 * SyncRepository from the provider and constructs a new use case with it. It then runs the members
 * injector and returns that instance, so product parameters set on one use case stay with it.
 */
package com.taltaria.photoprinting.usecase.product;

import com.taltaria.photoprinting.domain.repository.SyncRepository;

import dagger.internal.MembersInjectors;

public final class SaveProductUseCaseFactory implements dagger.internal.Factory<SaveProductUseCase> {
    private final dagger.MembersInjector<SaveProductUseCase> membersInjector;

    private final javax.inject.Provider<SyncRepository> repositoryProvider;

    public SaveProductUseCaseFactory(
        dagger.MembersInjector<SaveProductUseCase> membersInjector,
        javax.inject.Provider<SyncRepository> repositoryProvider) {
        // These checks are skipped unless the JVM enables assertions, in which case null is
        // stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SaveProductUseCase get() {
        return MembersInjectors.injectMembers(
            membersInjector, new SaveProductUseCase(repositoryProvider.get()));
    }

    public static dagger.internal.Factory<SaveProductUseCase> create(
        dagger.MembersInjector<SaveProductUseCase> menbersInjector,
        javax.inject.Provider<SyncRepository> repositoryProvider) {
        return new SaveProductUseCaseFactory(menbersInjector, repositoryProvider);
    }

    /**
     * Identical to get: a new instance and a new repository lookup per call.
     */
    public SaveProductUseCase newInstance() {
        return MembersInjectors.injectMembers(
            membersInjector, new SaveProductUseCase(repositoryProvider.get()));
    }
}
