/*
 * Fills a CheckoutActivity's injected members from two providers: the presenter is handed to
 * BaseActivity_MembersInjector and the Navigator goes through the activity's setNavigator.
 */
package com.taltaria.photoprinting.presentation.ui.checkout;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<CheckoutPresenter> presenterProvider;

  private final Provider<Navigator> componentProvider;

  /**
   * The assert checks run only when JVM assertions are enabled, so a null provider may otherwise
   * be stored and fail later at get().
   */
  public CheckoutActivity_MembersInjector(Provider<CheckoutPresenter> presenterProvider, Provider<Navigator> componentProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<CheckoutActivity> create(Provider<CheckoutPresenter> presenterProvider, Provider<Navigator> componentProvider) {
      return new CheckoutActivity_MembersInjector(presenterProvider, componentProvider);
  }

  /**
   * Rejects a null activity before touching either provider. The presenter goes in first through
   * the base class injector, then the Navigator. Each call pulls a fresh get() from the navigator
   * provider, so what the activity receives depends on that provider's scope.
   */
  public void injectActivity(CheckoutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(componentProvider.get());
  }

  /**
   * The MembersInjector entry point forwards to injectActivity.
   */
  @Override
	public void injectMembers(CheckoutActivity instance) {
		injectActivity(instance);
	}
}
