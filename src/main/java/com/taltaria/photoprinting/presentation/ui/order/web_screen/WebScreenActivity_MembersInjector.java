/*
 * Fills the injected fields of a WebScreenActivity. The presenter provider goes to the shared
 * base-activity injector, and the navigator is taken from its provider and set through
 * setNavigator. The constructor and create only store the two providers, and nothing is resolved
 * until injectMembers runs.
 */
package com.taltaria.photoprinting.presentation.ui.order.web_screen;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger injector for WebScreenActivity: the presenter through the base-activity injector, then the navigator.
 */
public final class WebScreenActivity_MembersInjector implements MembersInjector<WebScreenActivity> {
  private final Provider<WebScreenPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public WebScreenActivity_MembersInjector(Provider<WebScreenPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WebScreenActivity> create(Provider<WebScreenPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new WebScreenActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WebScreenActivity instance) {
    // A null activity fails at once with NullPointerException, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    // get is called on every injection, so whether activities share one navigator depends on how
    // that provider is scoped.
    instance.setNavigator(navigatorProvider.get());
  }
}
