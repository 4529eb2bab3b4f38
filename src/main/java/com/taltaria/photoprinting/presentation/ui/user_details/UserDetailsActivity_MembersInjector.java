/*
 * Implements Dagger's MembersInjector for UserDetailsActivity. It holds providers for the
 * presenter and the navigator, and each injectMembers call sets the presenter through
 * BaseActivity_MembersInjector and the navigator through setNavigator.
 */
package com.taltaria.photoprinting.presentation.ui.user_details;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsActivity_MembersInjector implements MembersInjector<UserDetailsActivity> {
    private final Provider<UserDetailsPresenter> presenterProvider;

    private final Provider<Navigator> navigatorProvider;

    public UserDetailsActivity_MembersInjector(Provider<UserDetailsPresenter> presenterProvider,
                                               Provider<Navigator> navigatorProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // accepted here and fails later, during injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<UserDetailsActivity> create(
            Provider<UserDetailsPresenter> presenterProvider,
            Provider<Navigator> navigatorProvider) {
        return new UserDetailsActivity_MembersInjector(presenterProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(UserDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
        // get() is called on each injection, so each activity receives whatever the provider
        // returns at that moment.
        instance.setNavigator(navigatorProvider.get());
    }
}
