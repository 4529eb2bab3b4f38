/*
 * Fills a PackAlertActivity's injected fields from two providers: the presenter goes in through
 * the base activity's helper, and the navigator through setNavigator. create and the constructor
 * only store the providers; nothing is fetched until injectMembers runs.
 */
package com.taltaria.photoprinting.presentation.ui.pack_alert;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PackAlertActivity_MembersInjector implements MembersInjector<PackAlertActivity> {
  private final Provider<PackAlertPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public PackAlertActivity_MembersInjector(
      Provider<PackAlertPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    // These asserts check the providers only when Java assertions are enabled; otherwise a null
    // provider fails later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PackAlertActivity> create(
      Provider<PackAlertPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new PackAlertActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PackAlertActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    // get is called on each injection, so each activity receives whatever instance the navigator
    // provider returns at that moment.
    instance.setNavigator(navigatorProvider.get());
  }
}
