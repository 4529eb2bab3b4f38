/*
 * Fills in ChangePasswordActivity's dependencies. It hands the presenter provider to
 * BaseActivity_MembersInjector and passes a Navigator to setNavigator. Both providers are fixed at
 * construction, and each injection asks them for a value again.
 */
package com.taltaria.photoprinting.presentation.ui.change_password;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  private final Provider<Navigator> activityComponentProvider;

  public ChangePasswordActivity_MembersInjector(Provider<ChangePasswordPresenter> presenterProvider, Provider<Navigator> activityComponentProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityComponentProvider != null;
    this.activityComponentProvider = activityComponentProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(Provider<ChangePasswordPresenter> presenterProvider, Provider<Navigator> activityComponentProvider) {
    return new ChangePasswordActivity_MembersInjector(presenterProvider, activityComponentProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ChangePasswordActivity instance) {
    // A null target is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The presenter is injected first, then the Navigator held in activityComponentProvider.
      BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
      instance.setNavigator(activityComponentProvider.get());
    }
  }
}
