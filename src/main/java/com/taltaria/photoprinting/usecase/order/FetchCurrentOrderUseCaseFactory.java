/*
 * Dagger factory for FetchCurrentOrderUseCase: every get call creates a fresh use case from the
 * OrderRepository the provider supplies, then applies the members injector. create is a static
 * helper that wraps its arguments in a new factory.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FetchCurrentOrderUseCaseFactory implements Factory<FetchCurrentOrderUseCase> {
    private final MembersInjector<FetchCurrentOrderUseCase> membersInjector;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public FetchCurrentOrderUseCaseFactory(
            MembersInjector<FetchCurrentOrderUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        // Enforced only when the JVM runs with assertions enabled; otherwise null arguments are
        // stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public FetchCurrentOrderUseCase get() {
        // Each call yields a separate instance.
        return createInstance();
    }

    public FetchCurrentOrderUseCase createInstance() {
        // The use case is constructed before member injection, and the injected instance is
        // returned.
        return MembersInjectors.injectMembers(
                    membersInjector, new FetchCurrentOrderUseCase(orderRepositoryProvider.get()));
    }

    public static Factory<FetchCurrentOrderUseCase> create(
            MembersInjector<FetchCurrentOrderUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        return new FetchCurrentOrderUseCaseFactory(membersInjector, orderRepositoryProvider);
    }
}
