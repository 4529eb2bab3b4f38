/*
 * Supplies the presenter to a GalleryInstagramFragment by handing the fragment and a presenter
 * provider to BaseViewMembersInjector.injectPresenter.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GalleryInstagramFragment_MembersInjector
    implements MembersInjector<GalleryInstagramFragment> {
  private final Provider<GalleryInstagramPresenter> mPresenterProvider;

  public GalleryInstagramFragment_MembersInjector(
      Provider<GalleryInstagramPresenter> mPresenterProvider) {
    // The check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GalleryInstagramFragment> create(
      Provider<GalleryInstagramPresenter> mPresenterProvider) {
    return new GalleryInstagramFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GalleryInstagramFragment instance) {
    // A null fragment is rejected with a NullPointerException instead of being passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseViewMembersInjector.injectPresenter(instance, mPresenterProvider);
    }
  }
}
