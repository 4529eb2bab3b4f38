/*
 * Dagger factory that creates a new GiftCardOrderUseCase on each request: it pulls both
 * repositories from their providers, passes them to the constructor and then runs the members
 * injector on the new object before returning it. The static create method only wraps its three
 * arguments in a new factory.
 */
package com.taltaria.photoprinting.usecase.giftcard;

import com.taltaria.photoprinting.domain.repository.CountryRepository;
import com.taltaria.photoprinting.domain.repository.ProductRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GiftCardOrderUseCaseFactory implements Factory<GiftCardOrderUseCase> {
    private final MembersInjector<GiftCardOrderUseCase> membersInjector;

    private final Provider<ProductRepository> productRepositoryProvider;

    private final Provider<CountryRepository> giftCardRepositoryProvider;

    public GiftCardOrderUseCaseFactory(
            MembersInjector<GiftCardOrderUseCase> membersInjector,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<CountryRepository> giftCardRepositoryProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise null arguments
        // are stored unchecked, and a null provider throws NullPointerException once
        // createInstance calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert productRepositoryProvider != null;
        this.productRepositoryProvider = productRepositoryProvider;
        assert giftCardRepositoryProvider != null;
        this.giftCardRepositoryProvider = giftCardRepositoryProvider;
    }

    @Override
    public GiftCardOrderUseCase get() {
        // Nothing is cached, so every call yields a distinct use case instance.
        return createInstance();
    }

    /**
     * Constructor injection happens first and member injection second, so injected members are not
     * yet set while the constructor runs.
     */
    public GiftCardOrderUseCase createInstance() {
        return MembersInjectors.injectMembers(
                    membersInjector, new GiftCardOrderUseCase(productRepositoryProvider.get(), giftCardRepositoryProvider.get()));
    }

    public static Factory<GiftCardOrderUseCase> create(
            MembersInjector<GiftCardOrderUseCase> membersInjector, Provider<ProductRepository> productRepositoryProvider, Provider<CountryRepository> giftCardRepositoryProvider) {
        return new GiftCardOrderUseCaseFactory(membersInjector, productRepositoryProvider, giftCardRepositoryProvider);
    }
}
