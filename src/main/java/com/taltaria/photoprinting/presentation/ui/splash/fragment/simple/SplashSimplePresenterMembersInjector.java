/*
 * Injects a SplashSimplePresenter by passing a TranslationCache provider to the base presenter's
 * field-injection helper, after rejecting a null instance. create is a static shorthand for the
 * constructor.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.simple;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashSimplePresenterMembersInjector implements MembersInjector<SplashSimplePresenter> {

    private final Provider<TranslationCache> managerProvider;

    public SplashSimplePresenterMembersInjector(
            Provider<TranslationCache> presenterProvider) {
        assert presenterProvider != null;
        this.managerProvider = presenterProvider;
    }

    public static MembersInjector<SplashSimplePresenter> create(
            Provider<TranslationCache> presenterProvider) {
        return new SplashSimplePresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashSimplePresenter instance) {
        // Throws before the helper sees the instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectPresenterField(instance, managerProvider);
    }
}
