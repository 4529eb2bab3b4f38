/*
 * Injects a ForgotPasswordActivity's members from two providers: it sets the presenter through the
 * base activity's helper and sets the navigator from analyticsProvider. Instances come from create
 * or from the constructor, and injectMembers is then called with the activity.
 */
package com.taltaria.photoprinting.presentation.ui.forgot_password;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordPresenter> presenterProvider;

  private final Provider<Navigator> analyticsProvider;

  public ForgotPasswordActivity_MembersInjector(

      Provider<ForgotPasswordPresenter> presenterProvider, Provider<Navigator> analyticsProvider) {
    // These asserts only run when assertions are enabled; otherwise null providers are accepted
    // and fail later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordPresenter> presenterProvider, Provider<Navigator> analyticsProvider) {
    return new ForgotPasswordActivity_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected first, then a fresh Navigator from analyticsProvider is passed to
    // setNavigator.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(analyticsProvider.get());
  }
}
