/*
 * Fills the injected fields of a PaymentDetailsActivity. The presenter provider goes to the shared
 * base-activity injector, and the navigator is taken from its provider and set through
 * setNavigator. The constructor and create only store the two providers, which are resolved in
 * that order when injectMembers runs.
 */
package com.taltaria.photoprinting.presentation.ui.payment_details;

import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger injector for PaymentDetailsActivity: the presenter through the base-activity injector, then the navigator.
 */
public final class PaymentDetailsActivity_MembersInjector implements MembersInjector<PaymentDetailsActivity> {
  private final Provider<PaymentDetailsPresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  public PaymentDetailsActivity_MembersInjector(Provider<PaymentDetailsPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PaymentDetailsActivity> create(Provider<PaymentDetailsPresenter> presenterProvider, Provider<Navigator> navigatorProvider) {
    return new PaymentDetailsActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PaymentDetailsActivity instance) {
    // A null activity fails at once with NullPointerException, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    // get is called on every injection, so whether activities share one navigator depends on how
    // that provider is scoped.
    instance.setNavigator(navigatorProvider.get());
  }
}
