/*
 * Dagger factory for UpdateGiftVoucherUseCase: get constructs a new use case around the
 * OrderRepository from the provider and runs member injection on it. The static create method
 * wraps the given injector and provider in a new factory.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UpdateGiftVoucherUseCaseFactory implements Factory<UpdateGiftVoucherUseCase> {
    private final MembersInjector<UpdateGiftVoucherUseCase> membersInjector;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public UpdateGiftVoucherUseCaseFactory(
            MembersInjector<UpdateGiftVoucherUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails only when
        // createInstance calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public UpdateGiftVoucherUseCase get() {
        // Each call returns its own instance, so basket state is never shared between callers.
        return createInstance();
    }

    public UpdateGiftVoucherUseCase createInstance() {
        // The constructor runs first; member injection then fills in the same instance.
        return MembersInjectors.injectMembers(
                    membersInjector, new UpdateGiftVoucherUseCase(orderRepositoryProvider.get()));
    }

    public static Factory<UpdateGiftVoucherUseCase> create(
            MembersInjector<UpdateGiftVoucherUseCase> membersInjector, Provider<OrderRepository> orderRepositoryProvider) {
        return new UpdateGiftVoucherUseCaseFactory(membersInjector, orderRepositoryProvider);
    }
}
