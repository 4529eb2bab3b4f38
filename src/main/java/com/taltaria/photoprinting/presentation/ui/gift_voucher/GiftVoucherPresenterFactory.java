/*
 * Builds GiftVoucherPresenter instances for Dagger. Each get() calls both providers for the
 * constructor arguments, constructs the presenter, then runs the members injector on it, so field
 * injection happens after construction. The providers are asked on every call, so whether
 * presenters share use cases depends on how those providers are scoped.
 */
package com.taltaria.photoprinting.presentation.ui.gift_voucher;

import com.taltaria.photoprinting.usecase.giftcard.GiftCardOrderUseCase;
import com.taltaria.photoprinting.usecase.impl.MaybeRequestUseCase;

import dagger.internal.MembersInjectors;

public final class GiftVoucherPresenterFactory implements dagger.internal.Factory<GiftVoucherPresenter>
{
    private final dagger.MembersInjector<GiftVoucherPresenter> membersInjector;
    private final javax.inject.Provider<GiftCardOrderUseCase> useCaseProvider;
    private final javax.inject.Provider<MaybeRequestUseCase> repositoryProvider;

    public GiftVoucherPresenterFactory(
            dagger.MembersInjector<GiftVoucherPresenter> membersInjector,
            javax.inject.Provider<GiftCardOrderUseCase> giftVoucherUseCaseProvider,
            javax.inject.Provider<MaybeRequestUseCase> basketRepositoryProvider)
    {
        // These asserts only run with -ea; otherwise null arguments are stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;

        assert giftVoucherUseCaseProvider != null;
        this.useCaseProvider = giftVoucherUseCaseProvider;

        assert basketRepositoryProvider != null;
        this.repositoryProvider = basketRepositoryProvider;
    }

    @Override
    public GiftVoucherPresenter get()
    {
        return createPresenter();
    }

    public GiftVoucherPresenter createPresenter()
    {
        // MembersInjectors.injectMembers fills the fields and returns the same instance, so the
        // caller gets a fully injected presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new GiftVoucherPresenter(
                        useCaseProvider.get(),
                        repositoryProvider.get()));
    }

    /**
     * Static counterpart of the constructor, typed as dagger.internal.Factory.
     */
    public static dagger.internal.Factory<GiftVoucherPresenter> create(
            dagger.MembersInjector<GiftVoucherPresenter> membersInjector,
            javax.inject.Provider<GiftCardOrderUseCase> giftVoucherUseCaseProvider,
            javax.inject.Provider<MaybeRequestUseCase> basketRepositoryProvider)
    {

        return new GiftVoucherPresenterFactory(
                membersInjector,
                giftVoucherUseCaseProvider,
                basketRepositoryProvider);
    }
}
