/*
 * Builds ClearOrderUseCase2 instances for Dagger. Each get or newInstance call pulls a repository
 * from the provider, constructs a new use case and runs the members injector on it before
 * returning it. Nothing is cached between calls.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.internal.MembersInjectors;

public final class ClearOrderUseCaseFactory2 implements dagger.internal.Factory<ClearOrderUseCase2> {
    private final dagger.MembersInjector<ClearOrderUseCase2> membersInjector;

    private final javax.inject.Provider<OrderRepository> repositoryProvider;

    public ClearOrderUseCaseFactory2(
        dagger.MembersInjector<ClearOrderUseCase2> membersInjector,
        javax.inject.Provider<OrderRepository> repositoryProvider) {
        // Java assert statements only run when the JVM has assertions enabled; otherwise a null
        // argument is stored without any check.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ClearOrderUseCase2 get() {
        return MembersInjectors.injectMembers(
            membersInjector, new ClearOrderUseCase2(repositoryProvider.get()));
    }

    public static dagger.internal.Factory<ClearOrderUseCase2> create(
        dagger.MembersInjector<ClearOrderUseCase2> menbersInjector,
        javax.inject.Provider<OrderRepository> repositoryProvider) {
        return new ClearOrderUseCaseFactory2(menbersInjector, repositoryProvider);
    }

    /**
     * Does the same steps as get, so each call yields a distinct instance with its own repository
     * lookup.
     */
    public ClearOrderUseCase2 newInstance() {
        return MembersInjectors.injectMembers(
            membersInjector, new ClearOrderUseCase2(repositoryProvider.get()));
    }
}
