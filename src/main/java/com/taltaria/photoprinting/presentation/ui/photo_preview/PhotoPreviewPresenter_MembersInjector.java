/*
 * Completes a PhotoPreviewPresenter after it has been constructed; the presenter factory calls it
 * last. injectMembers rejects null and then delegates to the base presenter's injector helper,
 * passing the TranslationCache provider.
 */
package com.taltaria.photoprinting.presentation.ui.photo_preview;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the TranslationCache field that PhotoPreviewPresenter inherits from the base presenter.
 */
public final class PhotoPreviewPresenter_MembersInjector implements MembersInjector<PhotoPreviewPresenter> {
  private final Provider<TranslationCache> translationCacheProvider;

  public PhotoPreviewPresenter_MembersInjector(Provider<TranslationCache> translationCacheProvider) {
    this.translationCacheProvider = translationCacheProvider;
  }

  public static MembersInjector<PhotoPreviewPresenter> create(
      Provider<TranslationCache> translationCacheProvider) {
    return new PhotoPreviewPresenter_MembersInjector(translationCacheProvider);
  }

  @Override
  public void injectMembers(PhotoPreviewPresenter instance) {
    // A null instance fails here with a NullPointerException, before the base helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a TranslationCache value, is handed to the base helper.
    BasePresenter_MembersInjector.injectPresenterField(instance, translationCacheProvider);
  }
}
