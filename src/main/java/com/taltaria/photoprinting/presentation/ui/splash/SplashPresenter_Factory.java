/*
 * Builds a new SplashPresenter with its no-argument constructor on every get() call, then runs the
 * supplied members injector on it, so callers receive a field-injected instance each time.
 */
package com.taltaria.photoprinting.presentation.ui.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {

    private final MembersInjector<SplashPresenter> membersInjector;

    public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SplashPresenter get() {
        // injectMembers hands back the same instance after injecting it.
        return MembersInjectors.injectMembers(membersInjector, new SplashPresenter());
    }

    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector) {
        return new SplashPresenter_Factory(membersInjector);
    }
}
