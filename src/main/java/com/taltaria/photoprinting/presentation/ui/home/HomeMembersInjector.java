/*
 * Fills in the field-injected members of a HomePresenter after it is built, by passing the stored
 * TranslationCache provider to BasePresenter_MembersInjector.injectPresenterField. The constructor
 * and create only store the provider, and the work happens each time injectMembers or injectHome
 * is called with a presenter.
 */
package com.taltaria.photoprinting.presentation.ui.home;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<TranslationCache> contextProvider;

  public HomeMembersInjector(Provider<TranslationCache> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<TranslationCache> contextProvider) {
    return new HomeMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectHome(instance);
  }

  public void injectHome(HomePresenter instance) {
    // A null presenter is refused here with a NullPointerException, so the base injector is never
    // handed null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(instance, contextProvider);
  }
}
