/*
 * Fills in the inherited presenter fields of an already built SplashLoadingPresenter by handing
 * the object and its TranslationCache provider to BasePresenter_MembersInjector.injectPresenter;
 * nothing declared in the subclass itself is injected.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashLoadingPresenter_MembersInjector implements MembersInjector<SplashLoadingPresenter> {
  private final Provider<TranslationCache> baseProvider;

  public SplashLoadingPresenter_MembersInjector(Provider<TranslationCache> baseProvider) {
    assert baseProvider != null;
    this.baseProvider = baseProvider;
  }

  public static MembersInjector<SplashLoadingPresenter> create(Provider<TranslationCache> baseProvider) {
    return new SplashLoadingPresenter_MembersInjector(baseProvider);
  }

  @Override
  public void injectMembers(SplashLoadingPresenter instance) {
    // A null target is rejected with a fixed message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenter(instance, baseProvider);
  }
}
