/*
 * Fills the injected members of an OrderHistoryActivity: the presenter goes through the base
 * activity's helper and the navigator through its setter. The providers are checked only by
 * assert, which has an effect only when assertions are enabled. A null activity always fails with
 * NullPointerException. Each injectMembers call asks the navigator provider again, so that
 * provider decides whether instances are shared.
 */
package com.taltaria.photoprinting.presentation.ui.order.order_history;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryActivityMembersInjector implements MembersInjector<OrderHistoryActivity> {
  private final Provider<OrderHistoryPresenter> presenterProvider;
  private final Provider<Navigator> dependencyProvider;

  public OrderHistoryActivityMembersInjector(
      Provider<OrderHistoryPresenter> presenterProvider,
      Provider<Navigator> dependencyProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(OrderHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper receives the provider rather than a value, so it is the helper that calls get().
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.setNavigator(dependencyProvider.get());
  }

  public static MembersInjector<OrderHistoryActivity> create(
      Provider<OrderHistoryPresenter> presenterProvider,
      Provider<Navigator> dependencyProvider) {
    return new OrderHistoryActivityMembersInjector(presenterProvider, dependencyProvider);
  }
}
