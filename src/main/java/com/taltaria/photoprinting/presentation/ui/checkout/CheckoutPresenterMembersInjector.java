/*
 * Fills the injected field of a checkout presenter by handing its single provider to the base
 * presenter's injector. A null presenter is refused with a NullPointerException before anything is
 * injected.
 */
package com.taltaria.photoprinting.presentation.ui.checkout;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutPresenterMembersInjector implements MembersInjector<CheckoutPresenter> {
  private final Provider<TranslationCache> userRepositoryProvider;

  public CheckoutPresenterMembersInjector(Provider<TranslationCache> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CheckoutPresenter> create(Provider<TranslationCache> userRepositoryProvider) {
    return new CheckoutPresenterMembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(CheckoutPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on rather than a value taken from it.
    BasePresenter_MembersInjector.injectPresenterField(instance, userRepositoryProvider);
  }
}
