/*
 * Makes LoadPageByTypeUseCase objects on request from Dagger. Every get or newInstance call
 * retrieves a PageRepository from the provider and creates a new use case around it. It then lets
 * the members injector fill in the use case before returning it, so the type and id set on one
 * instance never carry over to another.
 */
package com.taltaria.photoprinting.usecase.page;

import com.taltaria.photoprinting.domain.repository.PageRepository;

import dagger.internal.MembersInjectors;

public final class LoadPageByTypeUseCaseFactory implements dagger.internal.Factory<LoadPageByTypeUseCase> {
    private final dagger.MembersInjector<LoadPageByTypeUseCase> membersInjector;

    private final javax.inject.Provider<PageRepository> repositoryProvider;

    public LoadPageByTypeUseCaseFactory(
        dagger.MembersInjector<LoadPageByTypeUseCase> membersInjector,
        javax.inject.Provider<PageRepository> repositoryProvider) {
        // Checked only when assertions are enabled; otherwise null is kept.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoadPageByTypeUseCase get() {
        return MembersInjectors.injectMembers(
            membersInjector, new LoadPageByTypeUseCase(repositoryProvider.get()));
    }

    public static dagger.internal.Factory<LoadPageByTypeUseCase> create(
        dagger.MembersInjector<LoadPageByTypeUseCase> menbersInjector,
        javax.inject.Provider<PageRepository> repositoryProvider) {
        return new LoadPageByTypeUseCaseFactory(menbersInjector, repositoryProvider);
    }

    /**
     * Same as get: one provider lookup and one new instance per call.
     */
    public LoadPageByTypeUseCase newInstance() {
        return MembersInjectors.injectMembers(
            membersInjector, new LoadPageByTypeUseCase(repositoryProvider.get()));
    }
}
