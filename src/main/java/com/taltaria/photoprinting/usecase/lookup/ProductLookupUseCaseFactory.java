/*
 * Dagger factory for ProductLookupUseCase: each get call asks the provider for a DetailRepository,
 * constructs a new use case with it and runs member injection on the result. create is a static
 * shortcut that wraps the given injector and provider in a new factory.
 */
package com.taltaria.photoprinting.usecase.lookup;

import com.taltaria.photoprinting.domain.repository.DetailRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProductLookupUseCaseFactory implements Factory<ProductLookupUseCase> {
    private final MembersInjector<ProductLookupUseCase> membersInjector;

    private final Provider<DetailRepository> catalogRepositoryProvider;

    public ProductLookupUseCaseFactory(
            MembersInjector<ProductLookupUseCase> membersInjector, Provider<DetailRepository> catalogRepositoryProvider) {
        // Checked only when assertions are enabled; otherwise a null argument is kept as it is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert catalogRepositoryProvider != null;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
    }

    @Override
    public ProductLookupUseCase get() {
        return createInstance();
    }

    /**
     * Member injection runs after the constructor, on the already built instance, which is then
     * returned.
     */
    public ProductLookupUseCase createInstance() {
        return MembersInjectors.injectMembers(
                    membersInjector, new ProductLookupUseCase(catalogRepositoryProvider.get()));
    }

    public static Factory<ProductLookupUseCase> create(
            MembersInjector<ProductLookupUseCase> membersInjector, Provider<DetailRepository> catalogRepositoryProvider) {
        return new ProductLookupUseCaseFactory(membersInjector, catalogRepositoryProvider);
    }
}
