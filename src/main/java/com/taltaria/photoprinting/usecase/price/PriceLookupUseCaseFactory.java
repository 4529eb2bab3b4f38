/*
 * Dagger factory for PriceLookupUseCase: get constructs a new use case with the PresetRepository
 * taken from the provider and runs member injection on it. The static create method wraps the
 * given injector and provider in a new factory.
 */
package com.taltaria.photoprinting.usecase.price;

import com.taltaria.photoprinting.domain.repository.PresetRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PriceLookupUseCaseFactory implements Factory<PriceLookupUseCase> {
    private final MembersInjector<PriceLookupUseCase> membersInjector;

    private final Provider<PresetRepository> priceRepositoryProvider;

    public PriceLookupUseCaseFactory(
            MembersInjector<PriceLookupUseCase> membersInjector,
            Provider<PresetRepository> priceRepositoryProvider) {
        // Only enforced when assertions are enabled; otherwise null arguments are kept as they
        // are.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert priceRepositoryProvider != null;
        this.priceRepositoryProvider = priceRepositoryProvider;
    }

    @Override
    public PriceLookupUseCase get() {
        // No caching: each call returns a separate use case with its own key.
        return createInstance();
    }

    public PriceLookupUseCase createInstance() {
        // The use case is constructed first, then injected and returned.
        return MembersInjectors.injectMembers(
                    membersInjector, new PriceLookupUseCase(priceRepositoryProvider.get()));
    }

    public static Factory<PriceLookupUseCase> create(
            MembersInjector<PriceLookupUseCase> membersInjector, Provider<PresetRepository> priceRepositoryProvider) {
        return new PriceLookupUseCaseFactory(membersInjector, priceRepositoryProvider);
    }
}
