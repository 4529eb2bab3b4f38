/*
 * Dagger factory that builds a new ProductDetailsPresenter on each get() call with its no-argument
 * constructor and runs the stored members injector over it before returning it. Every caller
 * therefore receives a separate instance that is already injected.
 */
package com.taltaria.photoprinting.presentation.ui.product_details.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  private final MembersInjector<ProductDetailsPresenter> membersInjector;

  public ProductDetailsPresenter_Factory(
      MembersInjector<ProductDetailsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProductDetailsPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so construction
    // and injection happen in one expression.
    return MembersInjectors.injectMembers(
        membersInjector, new ProductDetailsPresenter());
  }

  public static Factory<ProductDetailsPresenter> create(
      MembersInjector<ProductDetailsPresenter> membersInjector) {
    return new ProductDetailsPresenter_Factory(membersInjector);
  }
}
