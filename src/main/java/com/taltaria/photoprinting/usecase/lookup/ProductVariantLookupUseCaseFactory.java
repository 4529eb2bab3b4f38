/*
 * Dagger factory for ProductVariantLookupUseCase: every get call builds a fresh use case from the
 * DetailRepository the provider supplies, then applies the members injector to it before
 * returning. The static create method returns a new factory around the same injector and provider.
 */
package com.taltaria.photoprinting.usecase.lookup;

import com.taltaria.photoprinting.domain.repository.DetailRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProductVariantLookupUseCaseFactory implements Factory<ProductVariantLookupUseCase> {
    private final MembersInjector<ProductVariantLookupUseCase> membersInjector;

    private final Provider<DetailRepository> catalogRepositoryProvider;

    public ProductVariantLookupUseCaseFactory(
            MembersInjector<ProductVariantLookupUseCase> membersInjector,
            Provider<DetailRepository> catalogRepositoryProvider) {
        // These asserts take effect only with assertions enabled; without them null arguments are
        // stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert catalogRepositoryProvider != null;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
    }

    @Override
    public ProductVariantLookupUseCase get() {
        // Returns a new instance each time rather than a shared one.
        return createInstance();
    }

    public ProductVariantLookupUseCase createInstance() {
        // The constructor receives the repository first; injected members are filled in afterwards
        // on that same object.
        return MembersInjectors.injectMembers(
                    membersInjector, new ProductVariantLookupUseCase(catalogRepositoryProvider.get()));
    }

    public static Factory<ProductVariantLookupUseCase> create(
            MembersInjector<ProductVariantLookupUseCase> membersInjector,
            Provider<DetailRepository> catalogRepositoryProvider) {
        return new ProductVariantLookupUseCaseFactory(membersInjector, catalogRepositoryProvider);
    }
}
