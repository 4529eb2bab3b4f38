/*
 * Creates LoadPageUseCase instances for Dagger. For each get or newInstance call it takes a
 * PageRepository from the provider and builds a new use case from it. It runs the members injector
 * on the use case and returns the result, so the page name set on one instance is not shared.
 */
package com.taltaria.photoprinting.usecase.page;

import com.taltaria.photoprinting.domain.repository.PageRepository;

import dagger.internal.MembersInjectors;

public final class LoadPageUseCaseFactory implements dagger.internal.Factory<LoadPageUseCase> {
    private final dagger.MembersInjector<LoadPageUseCase> membersInjector;

    private final javax.inject.Provider<PageRepository> repositoryProvider;

    public LoadPageUseCaseFactory(
        dagger.MembersInjector<LoadPageUseCase> membersInjector,
        javax.inject.Provider<PageRepository> repositoryProvider) {
        // Runs only with assertions enabled; otherwise null passes through.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoadPageUseCase get() {
        return MembersInjectors.injectMembers(
            membersInjector, new LoadPageUseCase(repositoryProvider.get()));
    }

    /**
     * Static shortcut that wraps both arguments in a new factory.
     */
    public static dagger.internal.Factory<LoadPageUseCase> create(
        dagger.MembersInjector<LoadPageUseCase> menbersInjector,
        javax.inject.Provider<PageRepository> repositoryProvider) {
        return new LoadPageUseCaseFactory(menbersInjector, repositoryProvider);
    }

    public LoadPageUseCase newInstance() {
        return MembersInjectors.injectMembers(
            membersInjector, new LoadPageUseCase(repositoryProvider.get()));
    }
}
