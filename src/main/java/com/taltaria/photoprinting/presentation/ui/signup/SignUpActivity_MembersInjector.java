/*
 * Supplies a SignUpActivity with its presenter and navigator from Dagger providers. injectMembers
 * first hands the presenter provider to the base activity's injector, then sets the navigator
 * through setNavigator with a value taken from the provider at that moment, so each injection asks
 * the provider anew.
 */
package com.taltaria.photoprinting.presentation.ui.signup;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  /**
   * Not read here; it is passed on to BaseActivity_MembersInjector.
   */
  private final Provider<SignUpPresenter> presenterProvider;

  private final Provider<Navigator> trackerProvider;

  public SignUpActivity_MembersInjector(
      Provider<SignUpPresenter> presenterProvider,
      Provider<Navigator> trackerProvider) {
    // These asserts reject null providers only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SignUpPresenter> presenterProvider,
      Provider<Navigator> trackerProvider) {
    return new SignUpActivity_MembersInjector(presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(trackerProvider.get());
  }
}
