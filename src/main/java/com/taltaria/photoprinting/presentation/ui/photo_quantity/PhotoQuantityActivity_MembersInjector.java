/*
 * Fills a PhotoQuantityActivity's presenter and navigator after the activity exists, always in
 * that order. The presenter goes through the base activity helper, which receives the provider
 * itself; the navigator is set through a plain setter.
 */
package com.taltaria.photoprinting.presentation.ui.photo_quantity;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the presenter through the base activity helper and then the navigator.
 */
public final class PhotoQuantityActivity_MembersInjector implements MembersInjector<PhotoQuantityActivity> {
  private final Provider<PhotoQuantityPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public PhotoQuantityActivity_MembersInjector(
      Provider<PhotoQuantityPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PhotoQuantityActivity> create(
      Provider<PhotoQuantityPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new PhotoQuantityActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PhotoQuantityActivity instance) {
    // A null activity is rejected before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    // The navigator is taken from its provider right here, once per injection, after the presenter
    // has been handled.
    instance.setNavigator(navigatorProvider.get());
  }
}
