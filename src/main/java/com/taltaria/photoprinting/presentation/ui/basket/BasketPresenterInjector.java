/*
 * Injects the fields BasketPresenter inherits from its base presenter. It keeps a TranslationCache
 * provider and, for each presenter passed to injectMembers, hands that presenter and provider to
 * BasePresenter_MembersInjector to set the field.
 */
package com.taltaria.photoprinting.presentation.ui.basket;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketPresenterInjector implements MembersInjector<BasketPresenter> {
  private final Provider<TranslationCache> presenterProvider;

  public BasketPresenterInjector(Provider<TranslationCache> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BasketPresenter instance) {  
    // A null presenter fails right away with an explicit message instead of failing inside the
    // base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(instance, presenterProvider);
  }

  public static MembersInjector<BasketPresenter> create(
      Provider<TranslationCache> presenterProvider) {  
    return new BasketPresenterInjector(presenterProvider);
  }
}
