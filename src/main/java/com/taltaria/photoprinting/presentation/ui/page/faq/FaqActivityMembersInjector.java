/*
 * Fills a FaqActivity with its presenter and navigator from two providers; create builds the
 * injector, and injectMembers fills a given activity and rejects null.
 */
package com.taltaria.photoprinting.presentation.ui.page.faq;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqActivityMembersInjector implements MembersInjector<FaqActivity> {
  private final Provider<FaqPresenter> presenterProvider;

  private final Provider<Navigator> helperProvider;

  public FaqActivityMembersInjector(
      Provider<FaqPresenter> presenterProvider, Provider<Navigator> helperProvider) {
    // These asserts run only when assertions are enabled, so a null provider may otherwise surface
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<FaqActivity> create(
      Provider<FaqPresenter> presenterProvider, Provider<Navigator> helperProvider) {
    return new FaqActivityMembersInjector(presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(FaqActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes through the base activity's injector, while the navigator is fetched from
    // its provider once per call and handed to setNavigator.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(helperProvider.get());
  }
}
