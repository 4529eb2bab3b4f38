/*
 * Supplies DeleteItemUseCase objects through Dagger's Factory interface. Each call to get or
 * newInstance asks the provider for an OrderRepository and builds a fresh use case around it. It
 * then passes the use case through the members injector, which returns that same object after
 * injection.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.internal.MembersInjectors;

public final class DeleteItemUseCaseFactory implements dagger.internal.Factory<DeleteItemUseCase> {
    private final dagger.MembersInjector<DeleteItemUseCase> membersInjector;

    private final javax.inject.Provider<OrderRepository> repositoryProvider;

    public DeleteItemUseCaseFactory(
        dagger.MembersInjector<DeleteItemUseCase> membersInjector,
        javax.inject.Provider<OrderRepository> repositoryProvider) {
        // These null checks are skipped unless assertions are enabled at runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DeleteItemUseCase get() {
        return MembersInjectors.injectMembers(
            membersInjector, new DeleteItemUseCase(repositoryProvider.get()));
    }

    public static dagger.internal.Factory<DeleteItemUseCase> create(
        dagger.MembersInjector<DeleteItemUseCase> menbersInjector,
        javax.inject.Provider<OrderRepository> repositoryProvider) {
        return new DeleteItemUseCaseFactory(menbersInjector, repositoryProvider);
    }

    /**
     * Repeats get: a new use case and a new provider lookup on every call.
     */
    public DeleteItemUseCase newInstance() {
        return MembersInjectors.injectMembers(
            membersInjector, new DeleteItemUseCase(repositoryProvider.get()));
    }
}
