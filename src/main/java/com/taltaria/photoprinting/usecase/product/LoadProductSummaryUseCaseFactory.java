/*
 * Produces LoadProductSummaryUseCase objects for Dagger from two providers. On every get or
 * newInstance call it fetches a SyncRepository and a CardMapper and passes them to the
 * package-private constructor. It then runs the members injector and returns the injected object.
 */
package com.taltaria.photoprinting.usecase.product;

import com.taltaria.photoprinting.data.network.model.mapper.CardMapper;
import com.taltaria.photoprinting.domain.repository.SyncRepository;

import dagger.internal.MembersInjectors;

public final class LoadProductSummaryUseCaseFactory implements dagger.internal.Factory<LoadProductSummaryUseCase> {
    private final dagger.MembersInjector<LoadProductSummaryUseCase> membersInjector;

    private final javax.inject.Provider<SyncRepository> repositoryProvider;

    /**
     * Source of the CardMapper given to the use case as its second constructor argument.
     */
    private final javax.inject.Provider<CardMapper> productSpecProvider;

    public LoadProductSummaryUseCaseFactory(
        dagger.MembersInjector<LoadProductSummaryUseCase> membersInjector,
        javax.inject.Provider<SyncRepository> repositoryProvider, javax.inject.Provider<CardMapper> productSpecProvider) {
        // Each assert guards one argument and only runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert productSpecProvider != null;
        this.productSpecProvider = productSpecProvider;
    }

    @Override
    public LoadProductSummaryUseCase get() {
        // The repository provider is queried before the mapper provider, following Java's
        // left-to-right argument evaluation.
        return MembersInjectors.injectMembers(
            membersInjector, new LoadProductSummaryUseCase(repositoryProvider.get(), productSpecProvider.get()));
    }

    public static dagger.internal.Factory<LoadProductSummaryUseCase> create(
        dagger.MembersInjector<LoadProductSummaryUseCase> menbersInjector,
        javax.inject.Provider<SyncRepository> repositoryProvider, javax.inject.Provider<CardMapper> productSpecProvider) {
        return new LoadProductSummaryUseCaseFactory(menbersInjector, repositoryProvider, productSpecProvider);
    }

    /**
     * Repeats get, building a fresh instance each time.
     */
    public LoadProductSummaryUseCase newInstance() {
        return MembersInjectors.injectMembers(
            membersInjector, new LoadProductSummaryUseCase(repositoryProvider.get(), productSpecProvider.get()));
    }
}
