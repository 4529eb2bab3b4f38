/*
 * Members injector for the presenter: it holds a TranslationCache provider, stored under the name
 * routerProvider, and in injectMembers passes it to
 * BasePresenter_MembersInjector.injectPresenterField, which fills the base-class field. It is the
 * MembersInjector type that ProductDetailsPresenter_Factory takes and applies to each new
 * presenter.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.fragment;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductDetailsPresenter_MembersInjector
    implements MembersInjector<ProductDetailsPresenter> {
  private final Provider<TranslationCache> routerProvider;

  public ProductDetailsPresenter_MembersInjector(Provider<TranslationCache> routerProvider) {
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ProductDetailsPresenter> create(
      Provider<TranslationCache> routerProvider) {
    return new ProductDetailsPresenter_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(ProductDetailsPresenter instance) {
    // A null presenter fails here with an explicit message rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenterField(instance, routerProvider);
  }
}
