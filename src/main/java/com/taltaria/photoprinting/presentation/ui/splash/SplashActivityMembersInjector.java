/*
 * Injects a SplashActivity from two providers. The presenter goes through the base activity's
 * injector helper, and a Navigator taken from its provider is handed to showAddress. create is a
 * static shorthand for the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.splash;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {

    private final Provider<SplashPresenter> presenterProvider;

    private final Provider<Navigator> analyticsProvider;

    public SplashActivityMembersInjector(
            Provider<SplashPresenter> presenterProvider, Provider<Navigator> analyticsProvider) {
        // These asserts only run when assertions are enabled, so otherwise a null provider is
        // stored and fails later, when injectMembers calls it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<SplashActivity> create(
            Provider<SplashPresenter> presenterProvider, Provider<Navigator> analyticsProvider) {
        return new SplashActivityMembersInjector(presenterProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Rejects null before any provider is used, so the failure names its cause.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
        // A Navigator is fetched from the provider each time injectMembers runs.
        instance.showAddress(analyticsProvider.get());
    }
}
