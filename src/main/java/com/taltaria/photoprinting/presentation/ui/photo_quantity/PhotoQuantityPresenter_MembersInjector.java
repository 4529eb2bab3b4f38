/*
 * Completes a PhotoQuantityPresenter after construction by giving it the TranslationCache provider
 * through the base presenter helper; the presenter factory calls it last. A null presenter is
 * rejected with a NullPointerException before anything else happens.
 */
package com.taltaria.photoprinting.presentation.ui.photo_quantity;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the TranslationCache field that PhotoQuantityPresenter inherits from the base presenter.
 */
public final class PhotoQuantityPresenter_MembersInjector implements MembersInjector<PhotoQuantityPresenter> {
  private final Provider<TranslationCache> translationCacheProvider;

  public PhotoQuantityPresenter_MembersInjector(Provider<TranslationCache> translationCacheProvider) {
    this.translationCacheProvider = translationCacheProvider;
  }

  public static MembersInjector<PhotoQuantityPresenter> create(
      Provider<TranslationCache> translationCacheProvider) {
    return new PhotoQuantityPresenter_MembersInjector(translationCacheProvider);
  }

  @Override
  public void injectMembers(PhotoQuantityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the base presenter's field is set here; the presenter gets its use case through its
    // constructor instead.
    BasePresenter_MembersInjector.injectPresenterField(instance, translationCacheProvider);
  }
}
