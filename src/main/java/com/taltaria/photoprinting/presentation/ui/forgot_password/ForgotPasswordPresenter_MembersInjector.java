/*
 * Completes a ForgotPasswordPresenter after construction by injecting the base presenter's
 * TranslationCache field from a provider. The presenter factory calls injectMembers on each new
 * presenter.
 */
package com.taltaria.photoprinting.presentation.ui.forgot_password;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_MembersInjector implements MembersInjector<ForgotPasswordPresenter> {
  private final Provider<TranslationCache> baseDependencyProvider;

  public ForgotPasswordPresenter_MembersInjector(
      Provider<TranslationCache> baseDependencyProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails later during
    // injection.
    assert baseDependencyProvider != null;
    this.baseDependencyProvider = baseDependencyProvider;
  }

  public static MembersInjector<ForgotPasswordPresenter> create(
      Provider<TranslationCache> baseDependencyProvider) {
    return new ForgotPasswordPresenter_MembersInjector(baseDependencyProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base presenter's injector, which reads the provider for the
    // TranslationCache field.
    BasePresenter_MembersInjector.injectPresenterField(instance, baseDependencyProvider);
  }
}
