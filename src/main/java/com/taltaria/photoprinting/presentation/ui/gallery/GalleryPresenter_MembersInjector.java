/*
 * Injects the TranslationCache dependency into an already constructed GalleryPresenter, handing
 * the field write to the base presenter's injector helper.
 */
package com.taltaria.photoprinting.presentation.ui.gallery;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryPresenter_MembersInjector implements MembersInjector<GalleryPresenter> {
  private final Provider<TranslationCache> presenterProvider;

  public GalleryPresenter_MembersInjector(Provider<TranslationCache> presenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is kept and fails
    // during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryPresenter> create(
      Provider<TranslationCache> presenterProvider) {
    return new GalleryPresenter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GalleryPresenter instance) {
    // A null target fails here with a clear message instead of inside the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(instance, presenterProvider);
  }
}
