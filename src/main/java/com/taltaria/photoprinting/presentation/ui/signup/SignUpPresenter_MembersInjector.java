/*
 * Fills a SignUpPresenter's inherited injected field from a TranslationCache provider by
 * delegating to BasePresenter_MembersInjector, and rejects a null instance with a
 * NullPointerException.
 */
package com.taltaria.photoprinting.presentation.ui.signup;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignUpPresenter_MembersInjector
    implements MembersInjector<SignUpPresenter> {
  private final Provider<TranslationCache> resourceProvider;

  public SignUpPresenter_MembersInjector(
      Provider<TranslationCache> resourceProvider) {
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<SignUpPresenter> create(
      Provider<TranslationCache> resourceProvider) {
    return new SignUpPresenter_MembersInjector(resourceProvider);
  }

  @Override
  public void injectMembers(SignUpPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed along, not a value taken from it, so the base injector decides
    // when the cache is fetched.
    BasePresenter_MembersInjector.injectPresenterField(instance, resourceProvider);
  }
}
