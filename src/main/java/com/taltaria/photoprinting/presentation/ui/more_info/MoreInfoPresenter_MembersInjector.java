/*
 * Sets the base presenter's injected field on a MoreInfoPresenter from a provider of the
 * translation cache, and adds nothing beyond that base injection.
 */
package com.taltaria.photoprinting.presentation.ui.more_info;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreInfoPresenter_MembersInjector implements MembersInjector<MoreInfoPresenter> {
  private final Provider<TranslationCache> dependencyProvider;

  public MoreInfoPresenter_MembersInjector(Provider<TranslationCache> dependencyProvider) {
    // Assertions only run when they are enabled in the JVM, so this check may be skipped.
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<MoreInfoPresenter> create(
      Provider<TranslationCache> dependencyProvider) {
    return new MoreInfoPresenter_MembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(MoreInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is handed over as a provider, so the helper decides when to query it.
    BasePresenter_MembersInjector.injectPresenterField(instance, dependencyProvider);
  }
}
