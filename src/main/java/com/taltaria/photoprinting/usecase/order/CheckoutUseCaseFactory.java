/*
 * Dagger factory for CheckoutUseCase: each get call builds a new use case from the provider's
 * OrderRepository and then applies the members injector to it. create returns a new factory
 * holding the given injector and provider.
 */
package com.taltaria.photoprinting.usecase.order;

import com.taltaria.photoprinting.domain.repository.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CheckoutUseCaseFactory implements Factory<CheckoutUseCase> {
    private final MembersInjector<CheckoutUseCase> membersInjector;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public CheckoutUseCaseFactory(
            MembersInjector<CheckoutUseCase> membersInjector,
            Provider<OrderRepository> orderRepositoryProvider) {
        // These checks run only with assertions enabled; otherwise nulls are kept and a null
        // provider fails in createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public CheckoutUseCase get() {
        // Every call returns a distinct instance.
        return createInstance();
    }

    public CheckoutUseCase createInstance() {
        // Member injection happens on the already constructed object, which is then returned.
        return MembersInjectors.injectMembers(
                    membersInjector, new CheckoutUseCase(orderRepositoryProvider.get()));
    }

    public static Factory<CheckoutUseCase> create(
            MembersInjector<CheckoutUseCase> membersInjector, Provider<OrderRepository> orderRepositoryProvider) {
        return new CheckoutUseCaseFactory(membersInjector, orderRepositoryProvider);
    }
}
