/*
 * Injects the base presenter's field into a PackAlertPresenter: injectMembers rejects a null
 * instance, then passes the stored TranslationCache provider to the base presenter's helper. The
 * factory runs this right after it constructs a presenter.
 */
package com.taltaria.photoprinting.presentation.ui.pack_alert;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PackAlertPresenter_MembersInjector implements MembersInjector<PackAlertPresenter> {
  private final Provider<TranslationCache> analyticsProvider;

  /**
   * The provider is only stored here, not called.
   */
  public PackAlertPresenter_MembersInjector(Provider<TranslationCache> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PackAlertPresenter> create(
      Provider<TranslationCache> analyticsProvider) {
    return new PackAlertPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PackAlertPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(instance, analyticsProvider);
  }
}
