/*
 * Creates LoadCartUseCase for dependency injection. The repository provider is queried on every
 * get or newInstance call, and a new use case is constructed with the result. The members injector
 * then completes the use case before it is handed out.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.internal.MembersInjectors;

public final class LoadCartUseCaseFactory implements dagger.internal.Factory<LoadCartUseCase> {
    private final dagger.MembersInjector<LoadCartUseCase> membersInjector;

    private final javax.inject.Provider<OrderRepository> repositoryProvider;

    public LoadCartUseCaseFactory(
        dagger.MembersInjector<LoadCartUseCase> membersInjector,
        javax.inject.Provider<OrderRepository> repositoryProvider) {
        // These checks depend on assertions being enabled; without them null is accepted.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoadCartUseCase get() {
        return MembersInjectors.injectMembers(
            membersInjector, new LoadCartUseCase(repositoryProvider.get()));
    }

    /**
     * Static entry point that only wraps its two arguments in a new factory.
     */
    public static dagger.internal.Factory<LoadCartUseCase> create(
        dagger.MembersInjector<LoadCartUseCase> menbersInjector,
        javax.inject.Provider<OrderRepository> repositoryProvider) {
        return new LoadCartUseCaseFactory(menbersInjector, repositoryProvider);
    }

    public LoadCartUseCase newInstance() {
        return MembersInjectors.injectMembers(
            membersInjector, new LoadCartUseCase(repositoryProvider.get()));
    }
}
