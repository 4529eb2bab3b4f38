/*
 * Dagger factory for AddGiftVoucherToOrderUseCase: each get call constructs a new use case from
 * the OrderRepository the provider returns and then runs the members injector on it. create wraps
 * its arguments in a new factory.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddGiftVoucherToOrderUseCaseFactory implements Factory<AddGiftVoucherToOrderUseCase> {
    private final MembersInjector<AddGiftVoucherToOrderUseCase> membersInjector;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public AddGiftVoucherToOrderUseCaseFactory(
            MembersInjector<AddGiftVoucherToOrderUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        // Null checks apply only when assertions are enabled; otherwise a null provider fails only
        // once createInstance calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public AddGiftVoucherToOrderUseCase get() {
        // Delegates to createInstance, so every request yields a distinct use case.
        return createInstance();
    }

    public AddGiftVoucherToOrderUseCase createInstance() {
        // The instance is fully constructed before member injection touches it.
        return MembersInjectors.injectMembers(
                    membersInjector, new AddGiftVoucherToOrderUseCase(orderRepositoryProvider.get()));
    }

    public static Factory<AddGiftVoucherToOrderUseCase> create(
            MembersInjector<AddGiftVoucherToOrderUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        return new AddGiftVoucherToOrderUseCaseFactory(membersInjector, orderRepositoryProvider);
    }
}
