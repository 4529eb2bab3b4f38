/*
 * Injects a SplashPresenter by passing a TranslationCache provider to the base presenter's
 * field-injection helper, after rejecting a null instance. create is a static shorthand for the
 * constructor.
 */
package com.taltaria.photoprinting.presentation.ui.splash;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {

    private final Provider<TranslationCache> managerProvider;

    public SplashPresenterMembersInjector(
            Provider<TranslationCache> presenterProvider) {
        assert presenterProvider != null;
        this.managerProvider = presenterProvider;
    }

    public static MembersInjector<SplashPresenter> create(
            Provider<TranslationCache> presenterProvider) {
        return new SplashPresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashPresenter instance) {
        // Throws before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectPresenterField(instance, managerProvider);
    }
}
