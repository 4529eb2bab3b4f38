/*
 * Hands out RemoveItemUseCase objects via Dagger's Factory contract. get and newInstance both
 * request an OrderRepository from the provider, wrap it in a newly constructed use case and pass
 * that through the members injector. The injected object is returned, so every call gives a
 * separate instance.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.internal.MembersInjectors;

public final class RemoveItemUseCaseFactory implements dagger.internal.Factory<RemoveItemUseCase> {
    private final dagger.MembersInjector<RemoveItemUseCase> membersInjector;

    private final javax.inject.Provider<OrderRepository> repositoryProvider;

    public RemoveItemUseCaseFactory(
        dagger.MembersInjector<RemoveItemUseCase> membersInjector,
        javax.inject.Provider<OrderRepository> repositoryProvider) {
        // Active only with assertions enabled; otherwise nulls are stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RemoveItemUseCase get() {
        return MembersInjectors.injectMembers(
            membersInjector, new RemoveItemUseCase(repositoryProvider.get()));
    }

    /**
     * Static helper that forwards both arguments to the constructor and returns the new factory.
     */
    public static dagger.internal.Factory<RemoveItemUseCase> create(
        dagger.MembersInjector<RemoveItemUseCase> menbersInjector,
        javax.inject.Provider<OrderRepository> repositoryProvider) {
        return new RemoveItemUseCaseFactory(menbersInjector, repositoryProvider);
    }

    public RemoveItemUseCase newInstance() {
        return MembersInjectors.injectMembers(
            membersInjector, new RemoveItemUseCase(repositoryProvider.get()));
    }
}
