/*
 * Dagger members injector for HomeActivity. For each activity it sets the presenter through
 * BaseActivity_MembersInjector from the presenter provider, then takes one Navigator from the
 * second provider and passes it to the activity's showAddress. Both providers are kept from
 * construction and used on every injection.
 */
package com.taltaria.photoprinting.presentation.ui.home;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

public final class HomeActivityMembersInjector
        implements dagger.MembersInjector<HomeActivity>
{
    private final javax.inject.Provider<HomePresenter> presenterProvider;
    private final javax.inject.Provider<Navigator> dependencyProvider;

    public HomeActivityMembersInjector(
            javax.inject.Provider<HomePresenter> presenterProvider,
            javax.inject.Provider<Navigator> dependencyProvider)
    {

        // These asserts only check the providers when assertions are enabled with -ea.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;

        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(HomeActivity instance)
    {
        injectHomeActivity(instance);
    }

    public static dagger.MembersInjector<HomeActivity> create(
            javax.inject.Provider<HomePresenter> presenterProvider,
            javax.inject.Provider<Navigator> dependencyProvider)
    {
        return new HomeActivityMembersInjector(presenterProvider, dependencyProvider);
    }

    public void injectHomeActivity(HomeActivity instance)
    {
        if (instance == null)
        {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // The presenter provider is handed over as is, while the navigator below is resolved here
        // with get().
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
        instance.showAddress(dependencyProvider.get());
    }
}
