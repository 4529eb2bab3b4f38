/*
 * Sets the inherited fields of a built ThankYouPresenter by delegating to
 * BasePresenter_MembersInjector.injectPresenter with the TranslationCache provider; nothing
 * specific to this presenter is injected.
 */
package com.taltaria.photoprinting.presentation.ui.thank_you;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ThankYouPresenter_MembersInjector implements MembersInjector<ThankYouPresenter> {
  private final Provider<TranslationCache> baseProvider;

  public ThankYouPresenter_MembersInjector(Provider<TranslationCache> baseProvider) {
    assert baseProvider != null;
    this.baseProvider = baseProvider;
  }

  public static MembersInjector<ThankYouPresenter> create(Provider<TranslationCache> baseProvider) {
    return new ThankYouPresenter_MembersInjector(baseProvider);
  }

  @Override
  public void injectMembers(ThankYouPresenter instance) {
    // A null target fails at once with a NullPointerException that carries a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenter(instance, baseProvider);
  }
}
