/*
 * Fills the fields that TermsPrivacyPresenter inherits from BasePresenter. It passes a
 * TranslationCache provider to the base presenter's injector. It holds no other state and adds no
 * fields of its own.
 */
package com.taltaria.photoprinting.presentation.ui.page.terms_privacy;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TermsPrivacyPresenter_MembersInjector implements MembersInjector<TermsPrivacyPresenter> {
  private final Provider<TranslationCache> dataManagerProvider;

  public TermsPrivacyPresenter_MembersInjector(Provider<TranslationCache> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TermsPrivacyPresenter> create(Provider<TranslationCache> dataManagerProvider) {
    return new TermsPrivacyPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(TermsPrivacyPresenter instance) {
    // A null presenter is rejected before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(instance, dataManagerProvider);
  }
}
