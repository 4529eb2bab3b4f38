/*
 * Fills the presenter's base-class TranslationCache field through the base presenter's helper. The
 * factory calls it after the constructor returns. A null presenter always throws
 * NullPointerException, while a null provider is caught only by an assert.
 */
package com.taltaria.photoprinting.presentation.ui.order.order_history;

import com.taltaria.photoprinting.presentation.translation.TranslationCache;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryPresenter_MembersInjector
    implements MembersInjector<OrderHistoryPresenter> {
  private final Provider<TranslationCache> baseDependencyProvider;

  public OrderHistoryPresenter_MembersInjector(
      Provider<TranslationCache> baseDependencyProvider) {
    assert baseDependencyProvider != null;
    this.baseDependencyProvider = baseDependencyProvider;
  }

  @Override
  public void injectMembers(OrderHistoryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over, so the helper is the one that calls get().
    BasePresenter_MembersInjector.injectPresenterField(instance, baseDependencyProvider);
  }

  public static MembersInjector<OrderHistoryPresenter> create(
      Provider<TranslationCache> baseDependencyProvider) {
    return new OrderHistoryPresenter_MembersInjector(baseDependencyProvider);
  }
}
