/*
 * Injects a TranslationCache from the provider into a FaqPresenter through the base presenter's
 * injector.
 */
package com.taltaria.photoprinting.presentation.ui.page.faq;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqPresenterMembersInjector implements MembersInjector<FaqPresenter> {
  private final Provider<TranslationCache> dependencyProvider;

  public FaqPresenterMembersInjector(Provider<TranslationCache> dependencyProvider) {
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<FaqPresenter> create(Provider<TranslationCache> dependencyProvider) {
    return new FaqPresenterMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(FaqPresenter instance) {
    // A null presenter is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(instance, dependencyProvider);
  }
}
