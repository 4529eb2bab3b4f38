/*
 * Injects a SplashSimpleFragment by passing its presenter provider to the shared view injector
 * helper, after rejecting a null instance. create is a static shorthand for the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.simple;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashSimpleFragmentMembersInjector implements MembersInjector<SplashSimpleFragment> {

    private final Provider<SplashSimplePresenter> presenterProvider;

    public SplashSimpleFragmentMembersInjector(
            Provider<SplashSimplePresenter> presenterProvider) {
        // With assertions disabled, a null provider is stored here and only fails when
        // injectMembers uses it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashSimpleFragment> create(
            Provider<SplashSimplePresenter> presenterProvider) {
        return new SplashSimpleFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashSimpleFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseViewMembersInjector.injectPresenterWith(instance, presenterProvider);
    }
}
