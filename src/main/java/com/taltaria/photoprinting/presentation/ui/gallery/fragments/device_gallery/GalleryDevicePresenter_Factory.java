/*
 * A Dagger Factory. Each get builds a new GalleryDevicePresenter and runs the members injector on
 * it, so every call yields a separate instance. create builds the factory from an injector.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.device_gallery;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GalleryDevicePresenter_Factory implements Factory<GalleryDevicePresenter> {
  private final MembersInjector<GalleryDevicePresenter> membersInjector;

  public GalleryDevicePresenter_Factory(MembersInjector<GalleryDevicePresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GalleryDevicePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new GalleryDevicePresenter());
  }

  public static Factory<GalleryDevicePresenter> create(
      MembersInjector<GalleryDevicePresenter> membersInjector) {
    return new GalleryDevicePresenter_Factory(membersInjector);
  }
}
