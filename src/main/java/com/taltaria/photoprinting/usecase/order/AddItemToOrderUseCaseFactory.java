/*
 * Dagger factory for AddItemToOrderUseCase: get constructs a new use case with the OrderRepository
 * taken from the provider and runs member injection on it before returning. The static create
 * method wraps the given injector and provider in a new factory.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddItemToOrderUseCaseFactory implements Factory<AddItemToOrderUseCase> {
    private final MembersInjector<AddItemToOrderUseCase> membersInjector;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public AddItemToOrderUseCaseFactory(
            MembersInjector<AddItemToOrderUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        // Enforced only when assertions are enabled; otherwise null arguments are stored
        // unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public AddItemToOrderUseCase get() {
        // No caching, so each caller gets its own use case and its own request state.
        return createInstance();
    }

    public AddItemToOrderUseCase createInstance() {
        // The constructor runs before member injection, and the injected object itself is
        // returned.
        return MembersInjectors.injectMembers(
                    membersInjector, new AddItemToOrderUseCase(orderRepositoryProvider.get()));
    }

    public static Factory<AddItemToOrderUseCase> create(
            MembersInjector<AddItemToOrderUseCase> membersInjector, Provider<OrderRepository> orderRepositoryProvider) {
        return new AddItemToOrderUseCaseFactory(membersInjector, orderRepositoryProvider);
    }
}
