/*
 * Sets the only injected state a WebScreenPresenter has, a TranslationCache held by its base
 * class. The provider itself is handed to the base presenter's injector, which decides when to
 * resolve it.
 */
package com.taltaria.photoprinting.presentation.ui.order.web_screen;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger injector for WebScreenPresenter: only the BasePresenter fields.
 */
public final class WebScreenPresenter_MembersInjector implements MembersInjector<WebScreenPresenter> {
  private final Provider<TranslationCache> translationCacheProvider;

  public WebScreenPresenter_MembersInjector(Provider<TranslationCache> translationCacheProvider) {
    this.translationCacheProvider = translationCacheProvider;
  }

  public static MembersInjector<WebScreenPresenter> create(Provider<TranslationCache> translationCacheProvider) {
    return new WebScreenPresenter_MembersInjector(translationCacheProvider);
  }

  @Override
  public void injectMembers(WebScreenPresenter instance) {
    // A null presenter fails at once with NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector receives the provider rather than a resolved cache.
    BasePresenter_MembersInjector.injectPresenterField(instance, translationCacheProvider);
  }
}
