/*
 * Fills the base presenter field of a PhotoCropperPresenter from a TranslationCache provider by
 * delegating to BasePresenter_MembersInjector. injectMembers and injectPresenter do the same work,
 * and create wraps the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.photo_cropper;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhotoCropperPresenter_MembersInjector
    implements MembersInjector<PhotoCropperPresenter> {
  private final Provider<TranslationCache> appProvider;



  @Override
  public void injectMembers(PhotoCropperPresenter instance) {
    injectPresenter(instance);
  }

  public PhotoCropperPresenter_MembersInjector(Provider<TranslationCache> appProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<PhotoCropperPresenter> create(
      Provider<TranslationCache> appProvider) {
    return new PhotoCropperPresenter_MembersInjector(appProvider);
  }

  public void injectPresenter(PhotoCropperPresenter instance) {
    // A null instance fails here with a NullPointerException before reaching the delegate, which
    // receives the provider itself rather than a value taken from it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(
       instance, appProvider);
  }
}
