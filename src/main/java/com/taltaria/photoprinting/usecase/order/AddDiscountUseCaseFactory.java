/*
 * Dagger factory for AddDiscountUseCase: get builds a new use case around the OrderRepository
 * taken from the provider, then applies member injection to it. create wraps the given injector
 * and provider in a new factory.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddDiscountUseCaseFactory implements Factory<AddDiscountUseCase> {
    private final MembersInjector<AddDiscountUseCase> membersInjector;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public AddDiscountUseCaseFactory(
            MembersInjector<AddDiscountUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        // Only enforced when the JVM runs with assertions enabled; otherwise null arguments are
        // stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public AddDiscountUseCase get() {
        // Each call creates a separate use case, so request state set on one does not leak into
        // another.
        return createInstance();
    }

    public AddDiscountUseCase createInstance() {
        // Construction first, member injection second, on the same instance that is returned.
        return MembersInjectors.injectMembers(
                    membersInjector, new AddDiscountUseCase(orderRepositoryProvider.get()));
    }

    public static Factory<AddDiscountUseCase> create(
            MembersInjector<AddDiscountUseCase> membersInjector, Provider<OrderRepository> orderRepositoryProvider) {
        return new AddDiscountUseCaseFactory(membersInjector, orderRepositoryProvider);
    }
}
