/*
 * Fills the base presenter field of a PhotoEditorPresenter from a TranslationCache provider by
 * delegating to BasePresenter_MembersInjector. injectMembers and injectPresenter do the same work,
 * and create wraps the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhotoEditorPresenter_MembersInjector
    implements MembersInjector<PhotoEditorPresenter> {
  private final Provider<TranslationCache> appProvider;



  @Override
  public void injectMembers(PhotoEditorPresenter instance) {
    injectPresenter(instance);
  }

  public PhotoEditorPresenter_MembersInjector(Provider<TranslationCache> appProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<PhotoEditorPresenter> create(
      Provider<TranslationCache> appProvider) {
    return new PhotoEditorPresenter_MembersInjector(appProvider);
  }

  public void injectPresenter(PhotoEditorPresenter instance) {
    // A null instance fails here with a NullPointerException before reaching the delegate, which
    // receives the provider itself rather than a value from it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(
       instance, appProvider);
  }
}
