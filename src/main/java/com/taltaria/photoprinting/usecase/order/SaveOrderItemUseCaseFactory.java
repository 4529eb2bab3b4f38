/*
 * Provides SaveOrderItemUseCase instances for Dagger. On each get or newInstance call it obtains
 * an OrderRepository from its provider and constructs a fresh use case with it. The members
 * injector then runs on the use case, and the injected instance is returned; no instance is reused
 * across calls.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.internal.MembersInjectors;

public final class SaveOrderItemUseCaseFactory implements dagger.internal.Factory<SaveOrderItemUseCase> {
    private final dagger.MembersInjector<SaveOrderItemUseCase> membersInjector;

    private final javax.inject.Provider<OrderRepository> repositoryProvider;

    public SaveOrderItemUseCaseFactory(
        dagger.MembersInjector<SaveOrderItemUseCase> membersInjector,
        javax.inject.Provider<OrderRepository> repositoryProvider) {
        // These asserts have effect only when the JVM runs with assertions enabled, so a null
        // argument may pass.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SaveOrderItemUseCase get() {
        return MembersInjectors.injectMembers(
            membersInjector, new SaveOrderItemUseCase(repositoryProvider.get()));
    }

    public static dagger.internal.Factory<SaveOrderItemUseCase> create(
        dagger.MembersInjector<SaveOrderItemUseCase> menbersInjector,
        javax.inject.Provider<OrderRepository> repositoryProvider) {
        return new SaveOrderItemUseCaseFactory(menbersInjector, repositoryProvider);
    }

    /**
     * Mirrors get exactly, building and injecting a new use case each time.
     */
    public SaveOrderItemUseCase newInstance() {
        return MembersInjectors.injectMembers(
            membersInjector, new SaveOrderItemUseCase(repositoryProvider.get()));
    }
}
