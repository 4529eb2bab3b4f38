/*
 * Builds a new SplashSimplePresenter with its no-argument constructor on every get() call, then
 * applies the supplied members injector, so each caller gets its own field-injected instance.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.simple;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashSimplePresenter_Factory implements Factory<SplashSimplePresenter> {

    private final MembersInjector<SplashSimplePresenter> membersInjector;

    public SplashSimplePresenter_Factory(MembersInjector<SplashSimplePresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SplashSimplePresenter get() {
        // injectMembers returns the same presenter it injected.
        return MembersInjectors.injectMembers(membersInjector, new SplashSimplePresenter());
    }

    public static Factory<SplashSimplePresenter> create(MembersInjector<SplashSimplePresenter> membersInjector) {
        return new SplashSimplePresenter_Factory(membersInjector);
    }
}
