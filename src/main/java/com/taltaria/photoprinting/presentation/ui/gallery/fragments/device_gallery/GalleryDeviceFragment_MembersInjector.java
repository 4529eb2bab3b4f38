/*
 * A Dagger MembersInjector for GalleryDeviceFragment. It keeps the presenter Provider, and
 * injectMembers hands the fragment and that provider to BaseViewMembersInjector, which sets the
 * fragment's presenter. A null fragment is rejected with a NullPointerException.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GalleryDeviceFragment_MembersInjector implements MembersInjector<GalleryDeviceFragment> {
  private final Provider<GalleryDevicePresenter> presenterProvider;

  public GalleryDeviceFragment_MembersInjector(
      Provider<GalleryDevicePresenter> presenterProvider) {
    // assert runs only when assertions are enabled. Otherwise a null provider is stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryDeviceFragment> create(
      Provider<GalleryDevicePresenter> presenterProvider) {
    return new GalleryDeviceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GalleryDeviceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewMembersInjector.injectPresenterWith(instance, presenterProvider);
  }
}
