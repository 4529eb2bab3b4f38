/*
 * Dagger members injector for the side menu activity: it holds a presenter provider and a
 * Navigator provider, stored under the name sessionProvider. injectMembers first lets
 * BaseActivity_MembersInjector set the presenter, then takes one Navigator from the provider and
 * passes it to setNavigator. Each injection gets whatever instance that provider returns at that
 * moment.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SideMenuActivity_MembersInjector implements MembersInjector<SideMenuActivity> {
  private final Provider<SideMenuPresenter> presenterProvider;
  private final Provider<Navigator> sessionProvider;

  public SideMenuActivity_MembersInjector(
      Provider<SideMenuPresenter> presenterProvider, Provider<Navigator> sessionProvider) {
    // Both asserts only run with Java assertions enabled; otherwise null providers are stored
    // silently.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SideMenuActivity> create(
      Provider<SideMenuPresenter> presenterProvider, Provider<Navigator> sessionProvider) {
    return new SideMenuActivity_MembersInjector(presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(SideMenuActivity instance) {
    // A null activity fails here with an explicit message before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(sessionProvider.get());
  }
}
