/*
 * Injects a SplashLoadingFragment by passing its presenter provider to the shared view injector
 * helper, after rejecting a null instance. create is a static shorthand for the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashLoadingFragmentMembersInjector implements MembersInjector<SplashLoadingFragment> {

    private final Provider<SplashLoadingPresenter> presenterProvider;

    public SplashLoadingFragmentMembersInjector(
            Provider<SplashLoadingPresenter> presenterProvider) {
        // With assertions disabled, a null provider is stored here and only fails when
        // injectMembers calls the helper.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashLoadingFragment> create(
            Provider<SplashLoadingPresenter> presenterProvider) {
        return new SplashLoadingFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashLoadingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseViewMembersInjector.injectPresenterWith(instance, presenterProvider);
    }
}
