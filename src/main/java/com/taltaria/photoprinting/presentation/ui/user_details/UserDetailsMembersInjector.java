/*
 * Supplies the injector that fills in base-presenter members on a UserDetailsPresenter after it is
 * constructed. It holds one provider of TranslationCache and passes it, with the instance, to
 * BasePresenter_MembersInjector.injectPresenterField, so callers need only create() this once and
 * call injectMembers on each new presenter.
 */
package com.taltaria.photoprinting.presentation.ui.user_details;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailsMembersInjector
    implements MembersInjector<UserDetailsPresenter> {
  private final Provider<TranslationCache> navigationControllerProvider;

  public UserDetailsMembersInjector(
      Provider<TranslationCache> navigationControllerProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later.
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public void injectMembers(UserDetailsPresenter instance) {
    injectFields(instance);
  }

  public static MembersInjector<UserDetailsPresenter> create(
      Provider<TranslationCache> navigationControllerProvider) {
    return new UserDetailsMembersInjector(navigationControllerProvider);
  }

  /**
   * A null instance is rejected with NullPointerException before anything is handed to the base
   * injector.
   */
  public void injectFields(UserDetailsPresenter hilt_instance) {
    if (hilt_instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(
        hilt_instance, navigationControllerProvider);
  }
}
