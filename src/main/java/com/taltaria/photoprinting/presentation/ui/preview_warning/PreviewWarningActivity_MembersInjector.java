/*
 * Fills a PreviewWarningActivity's injected members from two providers: the presenter goes in
 * through the base activity's shared injector, then the navigator through its setter. Each
 * provider is read only when injectMembers runs. A null activity is refused with a
 * NullPointerException before either provider is touched.
 */
package com.taltaria.photoprinting.presentation.ui.preview_warning;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter through the base activity helper and then the navigator.
 */
public final class PreviewWarningActivity_MembersInjector implements MembersInjector<PreviewWarningActivity> {
  private final Provider<PreviewWarningPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public PreviewWarningActivity_MembersInjector(
      Provider<PreviewWarningPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PreviewWarningActivity> create(
      Provider<PreviewWarningPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new PreviewWarningActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PreviewWarningActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, through the base class's static helper; the navigator follows, set to
    // whatever navigatorProvider.get() returns at this call.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(navigatorProvider.get());
  }
}
