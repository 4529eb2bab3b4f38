/*
 * Creates a new PhotoCropperPresenter with its no-argument constructor on every get call and runs
 * the supplied members injector on it before returning it; create just wraps the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.photo_cropper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PhotoCropperPresenter_Factory
    implements Factory<PhotoCropperPresenter> {
  private final MembersInjector<PhotoCropperPresenter> presenterInjector;



  @Override
  public PhotoCropperPresenter get() {
    return createPresenter();
  }

  public PhotoCropperPresenter_Factory(MembersInjector<PhotoCropperPresenter> presenterInjector) {
    // The assert only runs when the JVM has assertions enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
  }

  public PhotoCropperPresenter createPresenter() {
    return MembersInjectors.injectMembers(presenterInjector, new PhotoCropperPresenter());
  }

  public static Factory<PhotoCropperPresenter> create(
      MembersInjector<PhotoCropperPresenter> presenterInjector) {
    return new PhotoCropperPresenter_Factory(presenterInjector);
  }
}
