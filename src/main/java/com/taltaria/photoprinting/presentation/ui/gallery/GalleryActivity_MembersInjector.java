/*
 * Injects a GalleryActivity's presenter and navigator from two providers, and refuses a null
 * target.
 */
package com.taltaria.photoprinting.presentation.ui.gallery;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<GalleryPresenter> activityPresenterProvider;
  private final Provider<Navigator> viewProvider;

  public GalleryActivity_MembersInjector(
      Provider<GalleryPresenter> activityPresenterProvider, Provider<Navigator> viewProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert activityPresenterProvider != null;
    this.activityPresenterProvider = activityPresenterProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<GalleryPresenter> activityPresenterProvider, Provider<Navigator> viewProvider) {
    return new GalleryActivity_MembersInjector(activityPresenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes through the base activity's static helper first, then one navigator is
    // fetched from its provider for each injection.
    BaseActivity_MembersInjector.injectPresenter(instance, activityPresenterProvider);
    instance.setNavigator(viewProvider.get());
  }
}
