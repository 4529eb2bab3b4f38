/*
 * Dagger factory for OrderTotalUseCase: each get call creates a new use case with the
 * OrderRepository taken from the provider and then applies the members injector. create wraps its
 * two arguments in a new factory.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderTotalUseCaseFactory implements Factory<OrderTotalUseCase> {
    private final MembersInjector<OrderTotalUseCase> membersInjector;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public OrderTotalUseCaseFactory(
            MembersInjector<OrderTotalUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        // These asserts run only with assertions enabled; otherwise null arguments are stored
        // unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public OrderTotalUseCase get() {
        // Every call produces a fresh instance.
        return createInstance();
    }

    public OrderTotalUseCase createInstance() {
        // Construction precedes member injection, and the injected object is the one returned.
        return MembersInjectors.injectMembers(
                    membersInjector, new OrderTotalUseCase(orderRepositoryProvider.get()));
    }

    public static Factory<OrderTotalUseCase> create(
            MembersInjector<OrderTotalUseCase> membersInjector, Provider<OrderRepository> orderRepositoryProvider) {
        return new OrderTotalUseCaseFactory(membersInjector, orderRepositoryProvider);
    }
}
