/*
 * Performs Dagger field injection on a GiftVoucherPresenter: it holds one Provider of
 * TranslationCache and, for each presenter passed in, rejects null and then hands that provider to
 * BasePresenter_MembersInjector.injectPresenterField.
 */
package com.taltaria.photoprinting.presentation.ui.gift_voucher;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

public final class GiftVoucherActivityMembersInjector
        implements dagger.MembersInjector<GiftVoucherPresenter>
{
    private final javax.inject.Provider<TranslationCache> appServicesProvider;

    public GiftVoucherActivityMembersInjector(
            javax.inject.Provider<TranslationCache> appServicesProvider)
    {

        // The assert only runs when assertions are enabled with -ea; otherwise a null provider is
        // stored unchecked.
        assert appServicesProvider != null;
        this.appServicesProvider = appServicesProvider;
    }

    @Override
    public void injectMembers(GiftVoucherPresenter instance)
    {
        injectPresenter(instance);
    }

    /**
     * Static counterpart of the constructor that returns the injector typed as the Dagger
     * interface.
     */
    public static dagger.MembersInjector<GiftVoucherPresenter> create(
            javax.inject.Provider<TranslationCache> appServicesProvider)
    {
        return new GiftVoucherActivityMembersInjector(appServicesProvider);
    }

    /**
     * Passes the provider object itself rather than a value taken from it; a null instance fails
     * with NullPointerException before any field is touched.
     */
    public void injectPresenter(GiftVoucherPresenter instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectPresenterField(
                instance, appServicesProvider);
    }
}
