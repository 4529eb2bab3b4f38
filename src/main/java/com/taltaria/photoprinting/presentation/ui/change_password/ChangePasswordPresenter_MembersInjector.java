/*
 * Fills in ChangePasswordPresenter's inherited field by passing its TranslationCache provider,
 * held in navigatorProvider, to BasePresenter_MembersInjector.injectPresenterField.
 */
package com.taltaria.photoprinting.presentation.ui.change_password;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<TranslationCache> navigatorProvider;

  public ChangePasswordPresenter_MembersInjector(Provider<TranslationCache> navigatorProvider) {
    // Only checked when assertions are enabled; otherwise a null provider fails later, during
    // injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(Provider<TranslationCache> navigatorProvider) {
    return new ChangePasswordPresenter_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(ChangePasswordPresenter instance) {
    // A null presenter is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The provider itself is passed on, so the base injector decides when to call get on it.
      BasePresenter_MembersInjector.injectPresenterField(instance, navigatorProvider);
    }
  }
}
