/*
 * Dagger factory for UpdateItemInOrderUseCase: every get call builds a new use case from the
 * OrderRepository the provider supplies, then applies the members injector before returning it.
 * create wraps the given injector and provider in a new factory.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UpdateItemInOrderUseCaseFactory implements Factory<UpdateItemInOrderUseCase> {
    private final MembersInjector<UpdateItemInOrderUseCase> membersInjector;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public UpdateItemInOrderUseCaseFactory(
            MembersInjector<UpdateItemInOrderUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        // These asserts take effect only with assertions enabled; otherwise null arguments are
        // stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public UpdateItemInOrderUseCase get() {
        // Delegates to createInstance, so every call yields a distinct use case.
        return createInstance();
    }

    public UpdateItemInOrderUseCase createInstance() {
        // Member injection runs only after construction, on the instance that is returned.
        return MembersInjectors.injectMembers(
                    membersInjector, new UpdateItemInOrderUseCase(orderRepositoryProvider.get()));
    }

    public static Factory<UpdateItemInOrderUseCase> create(
            MembersInjector<UpdateItemInOrderUseCase> membersInjector, Provider<OrderRepository> orderRepositoryProvider) {
        return new UpdateItemInOrderUseCaseFactory(membersInjector, orderRepositoryProvider);
    }
}
