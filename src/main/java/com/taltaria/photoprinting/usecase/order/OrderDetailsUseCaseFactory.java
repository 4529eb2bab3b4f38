/*
 * Dagger factory for OrderDetailsUseCase: get builds a new use case from the provider's
 * OrderRepository and runs member injection on it before returning. create wraps the given
 * injector and provider in a new factory.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderDetailsUseCaseFactory implements Factory<OrderDetailsUseCase> {
    private final MembersInjector<OrderDetailsUseCase> membersInjector;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public OrderDetailsUseCaseFactory(
            MembersInjector<OrderDetailsUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        // Null checks apply only when assertions are enabled; otherwise nulls are stored and
        // surface later.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public OrderDetailsUseCase get() {
        // No caching: each call returns a distinct use case with its own order keys.
        return createInstance();
    }

    public OrderDetailsUseCase createInstance() {
        // Member injection runs on the constructed instance, which is returned.
        return MembersInjectors.injectMembers(
                    membersInjector, new OrderDetailsUseCase(orderRepositoryProvider.get()));
    }

    public static Factory<OrderDetailsUseCase> create(
            MembersInjector<OrderDetailsUseCase> membersInjector, Provider<OrderRepository> orderRepositoryProvider) {
        return new OrderDetailsUseCaseFactory(membersInjector, orderRepositoryProvider);
    }
}
