/*
 * Fills a TermsPrivacyActivity with its dependencies. It sets the presenter through the base
 * activity's injector and hands a Navigator from its provider to showAddress. The two providers
 * are fixed at construction, and create is a static shorthand for the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.page.terms_privacy;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TermsPrivacyActivity_MembersInjector implements MembersInjector<TermsPrivacyActivity> {
  private final Provider<TermsPrivacyPresenter> presenterProvider;

  private final Provider<Navigator> trackerProvider;

  public TermsPrivacyActivity_MembersInjector(Provider<TermsPrivacyPresenter> presenterProvider, Provider<Navigator> trackerProvider) {
    // These asserts only check for null when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TermsPrivacyActivity> create(Provider<TermsPrivacyPresenter> presenterProvider, Provider<Navigator> trackerProvider) {
    return new TermsPrivacyActivity_MembersInjector(presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TermsPrivacyActivity instance) {
    // A null target fails at once with a NullPointerException instead of failing partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.showAddress(trackerProvider.get());
  }
}
