/*
 * Dagger members injector for the fragment: it stores a presenter provider and, in injectMembers,
 * hands that provider to BaseViewMembersInjector.injectPresenterWith, which sets the presenter on
 * the given fragment; create is a static shortcut for the constructor.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.fragment;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductDetailsFragment_MembersInjector
    implements MembersInjector<ProductDetailsFragment> {
  private final Provider<ProductDetailsPresenter> presenterProvider;

  public ProductDetailsFragment_MembersInjector(
      Provider<ProductDetailsPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductDetailsFragment> create(
      Provider<ProductDetailsPresenter> presenterProvider) {
    return new ProductDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    // A null fragment is rejected up front with an explicit message before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseViewMembersInjector.injectPresenterWith(instance, presenterProvider);
  }
}
