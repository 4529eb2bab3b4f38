/*
 * Completes a SignInPresenter after construction: injectMembers rejects a null instance, then
 * passes the stored TranslationCache provider to BasePresenter_MembersInjector, which sets the
 * field the presenter inherits from BasePresenter.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

public final class SignInPresenter_MembersInjector implements MembersInjector<SignInPresenter> {
  private final Provider<TranslationCache> dependencyProvider;

  public SignInPresenter_MembersInjector(Provider<TranslationCache> dependencyProvider) {
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Each call wraps the given provider in a new injector; nothing is cached between calls.
   */
  public static MembersInjector<SignInPresenter> create(Provider<TranslationCache> dependencyProvider) {
    return new SignInPresenter_MembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed on rather than a resolved TranslationCache.
    BasePresenter_MembersInjector.injectPresenterField(instance, dependencyProvider);
  }

}
