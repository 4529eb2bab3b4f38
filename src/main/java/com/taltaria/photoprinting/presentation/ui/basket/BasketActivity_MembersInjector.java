/*
 * Fills in a BasketActivity's dependencies. The presenter goes through
 * BaseActivity_MembersInjector.injectPresenter and the navigator through setNavigator, in that
 * order. A null activity fails at once with NullPointerException, and each injectMembers call asks
 * the navigator provider for a new value.
 */
package com.taltaria.photoprinting.presentation.ui.basket;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger injector for BasketActivity: the presenter through the base-activity injector, then the navigator.
 */
public final class BasketActivity_MembersInjector implements MembersInjector<BasketActivity> {
  /**
   * Passed whole to the base injector instead of being resolved here.
   */
  private final Provider<BasketPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public BasketActivity_MembersInjector(Provider<BasketPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BasketActivity> create(Provider<BasketPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new BasketActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(BasketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(navigatorProvider.get());
  }
}
