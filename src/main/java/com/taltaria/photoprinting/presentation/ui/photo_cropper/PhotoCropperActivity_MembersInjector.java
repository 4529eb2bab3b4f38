/*
 * Injects a PhotoCropperActivity: the presenter goes through BaseActivity's injector and the
 * Navigator through its setter. Each injectMembers call takes values from the providers at that
 * moment.
 */
package com.taltaria.photoprinting.presentation.ui.photo_cropper;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhotoCropperActivity_MembersInjector
    implements MembersInjector<PhotoCropperActivity> {
  private final Provider<PhotoCropperPresenter> presenterProvider;

  private final Provider<Navigator> dependencyProvider;

  public PhotoCropperActivity_MembersInjector(
      Provider<PhotoCropperPresenter> presenterProvider, Provider<Navigator> dependencyProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<PhotoCropperActivity> create(
      Provider<PhotoCropperPresenter> presenterProvider, Provider<Navigator> dependencyProvider) {
    return new PhotoCropperActivity_MembersInjector(presenterProvider, dependencyProvider);
  }

  @Override
  public void injectMembers(PhotoCropperActivity instance) {
    // Rejects null explicitly, before either dependency is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the presenter first, then the navigator.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(dependencyProvider.get());
  }
}
