/*
 * Sets the translation cache of a GalleryInstagramPresenter by passing the instance and the
 * TranslationCache provider to BasePresenter_MembersInjector.injectTranslationCache.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GalleryInstagramPresenter_MembersInjector
    implements MembersInjector<GalleryInstagramPresenter> {
  private final Provider<TranslationCache> mProvider;

  public GalleryInstagramPresenter_MembersInjector(Provider<TranslationCache> mProvider) {
    // The check runs only when Java assertions are enabled.
    assert mProvider != null;
    this.mProvider = mProvider;
  }

  public static MembersInjector<GalleryInstagramPresenter> create(
      Provider<TranslationCache> mProvider) {
    return new GalleryInstagramPresenter_MembersInjector(mProvider);
  }

  @Override
  public void injectMembers(GalleryInstagramPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BasePresenter_MembersInjector.injectTranslationCache(instance, mProvider);
    }
  }
}
