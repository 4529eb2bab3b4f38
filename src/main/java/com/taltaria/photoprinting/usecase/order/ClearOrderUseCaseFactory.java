/*
 * Dagger factory for ClearOrderUseCase: get constructs a new use case around the OrderRepository
 * from the provider and runs member injection on it. create wraps the injector and provider in a
 * new factory instance.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ClearOrderUseCaseFactory implements Factory<ClearOrderUseCase> {
    private final MembersInjector<ClearOrderUseCase> membersInjector;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public ClearOrderUseCaseFactory(
            MembersInjector<ClearOrderUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        // Only checked when assertions are enabled; otherwise a null argument is stored as it is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public ClearOrderUseCase get() {
        // Returns a new use case on every call.
        return createInstance();
    }

    public ClearOrderUseCase createInstance() {
        // Constructor injection first, member injection second, on the same returned object.
        return MembersInjectors.injectMembers(
                    membersInjector, new ClearOrderUseCase(orderRepositoryProvider.get()));
    }

    public static Factory<ClearOrderUseCase> create(
            MembersInjector<ClearOrderUseCase> membersInjector, Provider<OrderRepository> orderRepositoryProvider) {
        return new ClearOrderUseCaseFactory(membersInjector, orderRepositoryProvider);
    }
}
